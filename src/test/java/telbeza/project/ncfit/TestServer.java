package telbeza.project.ncfit;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServer;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.io.IOException;
import java.net.BindException;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import telbeza.project.ncfit.helper.SharedPreferencesUtility;
import telbeza.project.ncfit.helper.SharedPreferencesUtility.Preferences;
import telbeza.project.ncfit.models.NewLoginData;
import telbeza.project.ncfit.webapi.ApiClient;
import telbeza.project.ncfit.webapi.ApiInterface;

/** Starts the server replacement on the app's base_url port, signs users in, drives the main looper. */
public final class TestServer {

    public static final String DATA_FILE = "stubs/appserver/app-server-data.json";
    public static final String PASSWORD = "secret12";

    public static void start() {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.base_url)).getPort();
        try {
            AppServer.start(DATA_FILE, port);
        } catch (BindException alreadyRunning) {
            // started by an earlier test in this JVM
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper, moving the clock on, until the condition holds (network replies and
     * image loads arrive from other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <T> T await(Task<T> task) {
        waitUntil(task::isComplete);
        return task.getResult();
    }

    /** Signs the email in with the auth stand-in, creating the account the first time; stores its bearer. */
    public static String authenticate(String email) {
        start();
        FirebaseAuth auth = FirebaseAuth.getInstance();
        waitUntil(auth.createUserWithEmailAndPassword(email, PASSWORD)::isComplete);
        await(auth.signInWithEmailAndPassword(email, PASSWORD));
        String bearer = "Bearer " + await(auth.getCurrentUser().getIdToken(true)).getToken();
        SharedPreferencesUtility.PutString(Preferences.bearer, bearer);
        return bearer;
    }

    /** Authenticates the email and registers it with the server, storing its user id and type. */
    public static void signIn(String email) throws IOException {
        NewLoginData login = ApiClient.getClient().create(ApiInterface.class)
                .userRegister(authenticate(email), new HashMap<>()).execute().body();
        SharedPreferencesUtility.PutString(Preferences.kUserid, login.getData().getUserId());
        SharedPreferencesUtility.PutString(Preferences.kUserType, login.getData().getUserType());
    }

    /** Binds the adapter's item at the position into a fresh holder, as the list does. */
    public static View bind(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, 0);
        recycler.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private TestServer() {
    }
}
