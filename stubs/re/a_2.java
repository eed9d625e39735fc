// Stand-in for Firebase Dynamic Links' entry point (obfuscated re.a_2), which no registry serves: a(Firebase) gives the links service, whose a(intent) answers "no pending link" half a second later, as the service answers after a round trip.
package re;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.Firebase;
import pe.b_2;

public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a(Firebase firebase) {
        return INSTANCE;
    }

    public Task<b_2> a(Intent intent) {
        TaskCompletionSource<b_2> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> answer.setResult(null), 500);
        return answer.getTask();
    }
}
