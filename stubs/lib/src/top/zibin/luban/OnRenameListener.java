/* Stand-in for Luban's OnRenameListener (top.zibin.luban): names the compressed file. */
package top.zibin.luban;

public interface OnRenameListener {
    /** The file name for the compressed copy of filePath, or null for a generated one. */
    String rename(String filePath);
}
