/*
 * Decodes a File into a FileResource holding that same File, and accepts every source.
 */
package file;

import java.io.File;

import decoding.Options;
import decoding.ResourceDecoder;

import resource.Resource;

public final class FileResourceDecoder implements ResourceDecoder<File, File> {
    public FileResourceDecoder() {
    }
    @Override
    public boolean handles(File source, Options options) {
        // Accepts any source and options, null included.
        return true;
    }
    @Override
    public Resource<File> decode(
            File source,
            int width,
            int height,
            Options options) {
        // width, height and options are ignored.
        return new FileResource(source);
    }

}
