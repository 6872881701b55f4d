/*
 * Stream helpers: one reads a stream fully into a UTF-8 string, the other closes any number of
 * Closeables, skipping nulls and printing close failures instead of throwing them.
 */
package com.zalrilin.qile.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class IOUtil {

    /**
     * 读完整个输入流并按UTF-8转成字符串，读完后关闭该流
     */
    public String readInputStream(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // Copies 4096-byte chunks until read returns -1. Decoding happens once at the end, so
            // a multi-byte character split across two chunks still decodes whole.
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            closeIO(inputStream);
        }
    }

    public static void closeIO(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
