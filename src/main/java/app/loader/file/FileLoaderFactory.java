package app.loader.file;

import java.io.File;

import q2.d_2;
import q2.e_2;

import s2.j_2;

public final class FileLoaderFactory implements e_2 {
    @Override
    public boolean b(Object file, d_2 options) {
        return true;
    }

    @Override
    public j_2 a(Object file, int width, int height, d_2 options) {
        File imageFile = (File) file;
        return new FileFetcher(imageFile);
    }
}
