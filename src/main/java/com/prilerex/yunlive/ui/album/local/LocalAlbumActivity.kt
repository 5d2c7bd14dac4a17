/*
 * Shows the device's images in a four-column grid grouped under per-day headers, lets the user
 * toggle single photos or whole days, and hands the chosen paths to LocalTransferActivity together
 * with the album data and a category id. After read permission is granted, loadLocalPhoto queries
 * images through PictureSelector, tags each one with a day string, and builds a flat list of
 * header and photo rows off the main thread. Selection lives in the companion's selectedPathList,
 * which is public and static, next to currentPhotoFold and currentPhoto, so other screens can read
 * it. onSelectChange recomputes header states and repaints with a payload, and onDestroy clears
 * the static state.
 */
package com.prilerex.yunlive.ui.album.local

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.permissions.PermissionConfig
import com.prilerex.yunlive.R
import com.prilerex.yunlive.base.BaseVBActivity
import com.prilerex.yunlive.data.AlbumCategory
import com.prilerex.yunlive.data.AlbumDetailData
import com.prilerex.yunlive.data.LocalPhotoItemData
import com.prilerex.yunlive.data.LocalPhotoListData
import com.prilerex.yunlive.data.LocalPhotoTitleData
import com.prilerex.yunlive.databinding.LocalAlbumActivityBinding
import com.prilerex.yunlive.databinding.LocalPhotoItemIewBinding
import com.prilerex.yunlive.databinding.LocalPhotoTitleItemViewBinding
import com.prilerex.yunlive.ui.dialog.AlbumCategoryDialog
import com.prilerex.yunlive.utils.MarginDecoration
import com.prilerex.yunlive.utils.color
import com.prilerex.yunlive.utils.getDp
import com.prilerex.yunlive.utils.load
import com.permissionx.guolindev.PermissionX
import java.text.SimpleDateFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocalAlbumActivity : BaseVBActivity<LocalAlbumActivityBinding>() {

    companion object {

        const val KEY_CLASS_CATEGORY = "category"

        /**
         * The album detail goes under "album_Detail", and the category goes under
         * KEY_CLASS_CATEGORY only when non-null. With no category, initArgument leaves category
         * null, so the category picker does not open and upload returns without starting the
         * transfer screen.
         */
        fun show(context: Context, albumData: AlbumDetailData,category: AlbumCategory?) {
            val intent = Intent(context, LocalAlbumActivity::class.java)
            intent.putExtra("album_Detail",albumData as Parcelable)
            if(category!=null){
                intent.putExtra(KEY_CLASS_CATEGORY,category as Parcelable)
            }
            context.startActivity(intent)
        }

        /** 当前展示的相册 */
        var currentPhotoFold: LocalMediaFolder? = null

        /** 当前展示的图片 */
        var currentPhoto : LocalMedia?= null

        /** 已经被选中的图片地址列表 */
        val selectedPathList = HashSet<String>()

    }

    val adapter by lazy { Adapter() }

    val albumData by lazy {
        intent.getParcelableExtra<AlbumDetailData>("album_Detail")
    }

    /**
     * A unique marker passed to notifyItemRangeChanged, so Adapter's payload convert only redraws
     * check icons and titles instead of reloading images. Any uses identity equality, so only this
     * exact instance matches.
     */
    val PAYLOAD = Any()
    var category : AlbumCategory?= null

    override fun initViewBinding(): LocalAlbumActivityBinding {
        return LocalAlbumActivityBinding.inflate(layoutInflater)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.transparent)
            .navigationBarColor(R.color.background_color)
            .statusBarDarkFont(false)
            .init()
    }

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        category = intent?.getParcelableExtra(KEY_CLASS_CATEGORY)
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setOnClickListener { finish() }

        // 预览页确认后直接上传
        val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A RESULT_OK from the preview uploads the current selection at once. Any other result
            // just comes back, and onResume then redraws the marks from selectedPathList.
            if(it.resultCode == Activity.RESULT_OK){
                upload()
            }
        }


        // Photo rows (type 1) take one of the four columns, and every other row spans all four, so
        // each day's header starts its own line.
        binding.rvList.layoutManager = GridLayoutManager(this,4).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    val listData = adapter.getItem(position)
                    return if(listData.itemType == 1) 1 else 4
                }
            }
        }
        binding.rvList.adapter = adapter.apply {
            setOnItemChildClickListener { adapter, view, position ->
                val listData = adapter.getItem(position) as LocalPhotoListData
                when(view.id){
                    R.id.ivContent->{
                        // Tapping a thumbnail toggles that photo; rows without a photo are
                        // ignored.
                        val photo = listData.photo?.photo?: return@setOnItemChildClickListener
                        selectPhoto(photo)
                    }
                    R.id.ivCheckAll->{
                        val titleData = listData.title?: return@setOnItemChildClickListener
                        selectDate(titleData)
                        this@LocalAlbumActivity.adapter.notifyItemRangeChanged(0,this@LocalAlbumActivity.adapter.itemCount,PAYLOAD)
                    }

                    R.id.ivExpand->{
                        // The tapped photo is stored in the static field before the preview is
                        // launched, so it is already set when that screen starts.
                        currentPhoto = listData.photo?.photo?: return@setOnItemChildClickListener
                        previewLauncher.launch(LocalAlbumPreviewActivity.intent(this@LocalAlbumActivity))
                    }
                }
            }
        }

        binding.rvList.addItemDecoration(MarginDecoration(2.getDp()))

        binding.tvCategory.text = category?.photo_gallery_category_name
        binding.llCategory.setOnClickListener {
            // The picker opens only when both the album's category list and a current category
            // exist. The chosen category replaces this.category, whose category_id upload later
            // sends.
            val allCategory = albumData?.photo_gallery_category?: return@setOnClickListener
            val category = this.category?:return@setOnClickListener
            AlbumCategoryDialog.show(
                supportFragmentManager,
                allCategory,
                category
            ){
                this@LocalAlbumActivity.category = it
                binding.tvCategory.text = this@LocalAlbumActivity.category?.photo_gallery_category_name
            }
        }

        binding.tvUpload.setOnClickListener { upload() }
    }

    private fun upload() {
        // An empty selection does nothing. Otherwise the set is copied into an ArrayList for the
        // intent. If albumData or category is null, it returns before finish, so the screen stays
        // open.
        if(selectedPathList.isNotEmpty()){
            val list = ArrayList<String>().apply { addAll(selectedPathList) }
            LocalTransferActivity.show(this, albumData?:return,list,(category?:return).category_id)
            finish()
        }
    }

    /** 选择某一天的全部 */
    private fun selectDate(dateStr: LocalPhotoTitleData) {
        // Toggles the header flag, then adds or removes every photo in the current folder whose
        // customData equals the day string. Example: a day of 3 photos with 1 selected has
        // selectAll false, so all 3 are added, and the set grows by 2 because it ignores
        // duplicates.
        if(dateStr.selectAll){
            dateStr.selectAll = false
            //去除全部
            currentPhotoFold?.data?.filter { it.customData == dateStr.dayStr }?.forEach { selectedPathList.remove(it.realPath) }
        }else{
            dateStr.selectAll = true
            //选择全部
            currentPhotoFold?.data?.filter { it.customData == dateStr.dayStr }?.forEach { selectedPathList.add(it.realPath) }
        }
        onSelectChange()
    }

    /** 选择一张图片 */
    private fun selectPhoto(photo: LocalMedia) {
        // Selection is keyed by realPath, so two media items with the same path share one entry.
        if(selectedPathList.contains(photo.realPath)){
            selectedPathList.remove(photo.realPath)
        }else{
            selectedPathList.add(photo.realPath)
        }

        onSelectChange()
    }

    /** 当选择的图片发生改变 */
    private fun onSelectChange() {
        // Each header's selectAll becomes true only if every photo of its day is in the set.
        // Kotlin's all returns true on an empty list, so a day with no matching photos reads as
        // selected. All rows are then repainted with PAYLOAD.
        photoListData.forEach { listData->
            if(listData.title!=null){
                //刷新全选的状态
                val dayStr = listData.title.dayStr
                val currentList = currentPhotoFold?.data?.filter { it.customData == dayStr }?: ArrayList()
                listData.title.selectAll  = currentList.all { selectedPathList.contains(it.realPath) }
            }
        }
        adapter.notifyItemRangeChanged(0,adapter.itemCount,PAYLOAD)
        // The upload button takes the primary color while at least one path is selected and the
        // light color otherwise.
        if(selectedPathList.isNotEmpty()){
            binding.tvUpload.delegate.backgroundColor = color(R.color.primary_color)
        }else{
            binding.tvUpload.delegate.backgroundColor = color(R.color.primary_light_color)
        }

    }

    override fun initLife(lifecycle: Lifecycle) {
        super.initLife(lifecycle)
    }

    override fun initData() {
        super.initData()
        // If any permission is denied, loadLocalPhoto is never called and the grid stays empty.
        PermissionX.init(this)
            .permissions(*PermissionConfig.getReadPermissionArray(this, SelectMimeType.ofImage()))
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "获取相册需要获取存储权限", "好的", "取消")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    loadLocalPhoto()
                }
            }
    }

    /**
     * These hold the queried folders, the photos grouped by day string, and the flat adapter rows
     * built from them.
     */
    var photoFoldList : List<LocalMediaFolder> = ArrayList()
    var photoDateMap = mapOf<String,List<LocalMedia>>()
    /**
     * Rows are appended as one type-2 header followed by that day's type-1 photo rows, day after
     * day.
     */
    val photoListData = ArrayList<LocalPhotoListData>()
    private fun loadLocalPhoto() {

        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofImage())
            .setQueryFilterListener {localMedia->
                val simpleDataFormat = SimpleDateFormat("MM月dd日EEEE")
                // dateAddedTime is in seconds, so it is multiplied by 1000 to get the milliseconds
                // format expects. The month, day and weekday string, in the default locale,
                // becomes the grouping key. The listener returns false after tagging each item.
                localMedia.customData = simpleDataFormat.format(localMedia.dateAddedTime * 1000) //一条的日期
                false
            }.isPageStrategy(false)
            .obtainAlbumData { folder ->
                photoFoldList = folder
                // Only the first folder is shown. An empty result leaves currentPhotoFold null, so
                // no rows are built.
                currentPhotoFold = photoFoldList.firstOrNull()
                currentPhotoFold?.run {
                    binding.tvAlbum.text = folderName
                    lifecycleScope.launch (Dispatchers.IO){
                        // groupBy keeps keys in first-appearance order, so days follow the
                        // folder's media order. The list is built on the IO dispatcher. The
                        // isActive check skips posting to the adapter once the lifecycle scope has
                        // been cancelled.
                        photoDateMap = data.groupBy { it.customData }
                        photoDateMap.forEach { (key, value) ->
                            photoListData.add(LocalPhotoListData(2, title = LocalPhotoTitleData(key)))
                            photoListData.addAll(value.map { LocalPhotoListData(1,LocalPhotoItemData(it, key)) })
                        }
                        //刷新UI
                        if(isActive){
                            withContext(Dispatchers.Main){
                                adapter.setList(photoListData)
                            }
                        }
                    }
                }
            }
    }

    //从预览页回来
    override fun onResume() {
        // The refresh runs only once rows exist, so a resume before loading finishes does nothing.
        // Later it re-derives headers and marks from selectedPathList, so changes made to the
        // shared set while this screen was hidden show up.
        super.onResume()
        // 界面不为空，也就是说设置完状态回来了
        if(adapter.data.isNotEmpty()){
            onSelectChange()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // These companion fields are static and would otherwise carry the folder, photo and
        // selections into the next instance.
        currentPhotoFold = null
        currentPhoto = null
        selectedPathList.clear()
    }


    /**
     * Both providers are picked by the row's itemType: 1 for photos, 2 for day headers.
     */
    inner class Adapter : BaseProviderMultiAdapter<LocalPhotoListData>(){

        override fun getItemType(data: List<LocalPhotoListData>, position: Int): Int {
            return data[position].itemType
        }

        inner class PhotoProvider : BaseItemProvider<LocalPhotoListData>(){
            override val itemViewType: Int
                get() = 1

            override val layoutId: Int
                get() = R.layout.local_photo_item_iew

            /**
             * A full bind sets the check icon from selectedPathList and loads the image from
             * realPath.
             */
            override fun convert(helper: BaseViewHolder, item: LocalPhotoListData) {
                item.photo?:return
                val vb = LocalPhotoItemIewBinding.bind(helper.itemView)
                // 设置图片是否被选中了
                vb.ivCheck.setImageResource(if(selectedPathList.contains(item.photo!!.photo!!.realPath)) R.mipmap.ic_checked else R.mipmap.ic_check)
                vb.ivContent.load(item.photo!!.photo!!.realPath)

            }
        }

        inner class TitleProvider : BaseItemProvider<LocalPhotoListData>() {
            override val itemViewType: Int
                get() = 2
            override val layoutId: Int
                get() = R.layout.local_photo_title_item_view

            override fun convert(helper: BaseViewHolder, item: LocalPhotoListData) {
                item.title?:return
                val vb =LocalPhotoTitleItemViewBinding.bind(helper.itemView)
                // Shows the header's check state and its day string.
                vb.ivCheckAll.setImageResource(if(item.title!!.selectAll) R.mipmap.ic_checked else R.mipmap.ic_check)
                vb.tvTitle.text = item.title!!.dayStr
            }
        }

        init {
            addItemProvider(TitleProvider())
            addItemProvider(PhotoProvider())
            // Taps on these child views reach the listener set in initView, which switches on the
            // view id.
            addChildClickViewIds(R.id.ivContent,R.id.ivExpand,R.id.ivCheckAll)
        }

        /**
         * The base call runs first. When PAYLOAD is present, only the check icons and header title
         * are rebound, so repaints after selection changes do not reload thumbnails.
         */
        override fun convert(holder: BaseViewHolder, item: LocalPhotoListData, payloads: List<Any>) {
            super.convert(holder, item, payloads)
            if(payloads.any { it == PAYLOAD }){
                if(item.itemType == 2){
                    item.title?:return
                    val vb = LocalPhotoTitleItemViewBinding.bind(holder.itemView)
                    vb.ivCheckAll.setImageResource(if(item.title.selectAll) R.mipmap.ic_checked else R.mipmap.ic_check)
                    vb.tvTitle.text = item.title.dayStr
                }else if(item.itemType == 1){
                    item.photo?:return
                    val vb = LocalPhotoItemIewBinding.bind(holder.itemView)
                    vb.ivCheck.setImageResource(if(selectedPathList.contains(item.photo.photo.realPath)) R.mipmap.ic_checked else R.mipmap.ic_check)
                }
            }

        }
    }


}
