/*
 * Declares the queries the app runs on the three local tables: inserts that replace a row with the
 * same primary key, deletes by album, photo id or local id or of a whole table, and reads that
 * return mutable lists. Every method is a plain blocking call, so callers must stay off the main
 * thread.
 */
package com.prilerex.yunlive.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prilerex.yunlive.data.PTPLog
import com.prilerex.yunlive.data.PTPPhoto
import com.prilerex.yunlive.data.Photo

/**
 * The app's local records: upload logs (PTPLog), photos fetched from a camera (PTPPhoto) and the
 * photos received for upload (Photo). Implemented by DataDao_Impl.
 */
@Dao
interface DataDao {

    /**
     * Each insert returns the rowid of the written row; with REPLACE, a clash on the primary key
     * deletes the old row first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePtpLog(ptpLog: PTPLog): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun savePtpDownloadPhoto(photo: PTPPhoto): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveNewPtpDownloadPhoto(photo: Photo): Long

    @Query("delete from ptplog where albumId=:albumId")
    fun deleteLocalPtpLog(albumId: Long)

    @Query("delete from ptplog")
    fun deleteAllLocalPtpLog()

    @Query("delete from ptpphoto where photoId=:photoId")
    fun deleteLocalPtpPhoto(photoId: Long)

    @Query("delete from ptpphoto")
    fun deleteAllLocalPtpPhoto()

    @Query("delete from photo where localId=:localId")
    fun deleteNewLocalPtpPhoto(localId: Long)

    @Query("delete from photo")
    fun deleteNewAllLocalPtpPhoto()

    @Query("SELECT * FROM ptplog")
    fun getLocalPtpLog(): MutableList<PTPLog>

    @Query("SELECT * FROM ptplog where albumId = :albumId")
    fun getLocalPtpLog(albumId: Long): MutableList<PTPLog>

    @Query("SELECT * FROM ptpphoto")
    fun getLocalPtpPhoto(): MutableList<PTPPhoto>

    @Query("SELECT * FROM photo where photo_gallery_id=:albumId")
    fun getNewLocalPhoto(albumId: Long): MutableList<Photo>

    /**
     * A row whose photoFrom is NULL satisfies neither this query nor the next, since an SQL
     * comparison with NULL is never true; getNewLocalPhoto still returns it.
     */
    @Query("SELECT * FROM photo where photo_gallery_id=:albumId and photoFrom!=2")
    fun getNewLocalPtpPhoto(albumId: Long): MutableList<Photo>

    @Query("SELECT * FROM photo where photo_gallery_id=:albumId and photoFrom=2")
    fun getNewLocalFtpPhoto(albumId: Long): MutableList<Photo>
}
