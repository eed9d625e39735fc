// Stand-in for Firebase Dynamic Links' pending link data (obfuscated pe.b_2), which no registry serves: a() gives the link's Uri.
package pe;

import android.net.Uri;

public final class b_2 {
    private final Uri link;

    public b_2(Uri link) {
        this.link = link;
    }

    public Uri a() {
        return link;
    }
}
