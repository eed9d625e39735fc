// Stand-in for PRDownloader's OnDownloadListener (obfuscated n8.b_2), which no registry serves: b() on completion, a(error) on failure.
package n8;

public interface b_2 {
    void b();

    void a(a_2 error);
}
