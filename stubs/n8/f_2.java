// Stand-in for PRDownloader's entry point (obfuscated n8.f_2), which no registry serves: b(url, dir, fileName) builds a download request.
package n8;

public final class f_2 {
    private f_2() {
    }

    public static e_2 b(String url, String dirPath, String fileName) {
        return new e_2(url, dirPath, fileName);
    }
}
