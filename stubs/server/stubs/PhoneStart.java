// Starts the app as a phone would, under Robolectric (the app's host here), with the replacement
// servers of stubs/ up: it launches SplashActivity, lets its checks finish and prints the screen reached.
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrovia.videouploader.ui.SplashActivity;
import com.torrovia.videouploader.utility.Constant;
import com.torrovia.videouploader.youtubeupload.YoutubeConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneStart {
	@Test
	public void start() throws Exception {
		AppServer server = new AppServer(0);
		YoutubeServer youtube = new YoutubeServer(0);
		Constant.SERVER_URL = server.url();
		YoutubeConstants.ROOT_URL = youtube.url() + "/";
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("phone-1");
		server.putApp(context.getPackageName(), 1);
		server.putDevice(context.getPackageName(), "phone-1", "me@example.com", "UCmychannel");

		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Intent next = null;
		for (int i = 0; i < 1000 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
			next = shadowOf(splash).getNextStartedActivity();
		}
		if (next == null) {
			System.out.println("Stayed on SplashActivity");
		} else {
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
			System.out.println("Reached " + screen.getClass().getSimpleName() + ", showing:");
			print(screen.getWindow().getDecorView(), "  ");
		}
		server.stop();
		youtube.stop();
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() > 0 && view.getId() >>> 24 == 0x7f)
			line += " " + view.getResources().getResourceEntryName(view.getId());
		if (view instanceof TextView)
			line += " \"" + ((TextView) view).getText() + "\"";
		System.out.println(line);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
	}
}
