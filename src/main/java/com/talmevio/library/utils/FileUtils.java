/*
 * Reads a whole file into memory as UTF-8 text.
 */
package com.talmevio.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class FileUtils {

    /**
     * Returns the file's text, or null when there is no such file.
     */
    public static StringBuilder readFile(String path) throws IOException {
        File file = new File(path);
        // Directories and absent paths both give null rather than an exception, so callers must
        // check for null.
        if (!file.isFile()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8");
        try {
            char[] buffer = new char[1024];
            int count;
            // read returns -1 at end of stream, and count may be under 1024, so only that many
            // chars are appended.
            while ((count = reader.read(buffer)) != -1) {
                sb.append(buffer, 0, count);
            }
        } finally {
            // Closing in finally releases the file handle even when a read throws.
            reader.close();
        }
        return sb;
    }
}
