/*
 * Deletes a path depth-first, children before their folder. The result reflects only the top-level
 * delete, and a plain file, which lists no children, is simply deleted.
 */
package com.bh.blackhole.tools;

import java.io.File;

/**
 * 删除文件夹及其下所有内容
 */
public class DeleteDir {

    public boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
