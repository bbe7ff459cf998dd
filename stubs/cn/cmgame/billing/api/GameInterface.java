/*
 * Stand-in for the carrier billing SDK (cn.cmgame.billing.api.GameInterface). Nothing is paid:
 * doBilling answers unpaid unless a test's own call set the next answer. The exit prompt is a
 * plain dialog.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** The answer when nothing else was set: the purchase did not go through. */
	public static final int UNPAID = 2;

	public static boolean initialized;
	/** Each billing asked for, as "billingIndex cpparam". */
	public static final List<String> billings = new ArrayList<String>();
	private static int nextResult = UNPAID;

	public static void initializeApp(Activity activity) {
		initialized = true;
	}

	public static void exit(Context context, final GameExitCallback callback) {
		AlertDialog.Builder build = new AlertDialog.Builder(context);
		build.setMessage("确认退出？");
		build.setCancelable(false);
		build.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onConfirmExit();
			}
		});
		build.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				callback.onCancelExit();
			}
		});
		build.create().show();
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated,
			String billingIndex, String cpparam, IPayCallback callback) {
		billings.add(billingIndex + " " + cpparam);
		int result = nextResult;
		nextResult = UNPAID;
		// The callback runs before doBilling returns, on the caller's thread. The real SDK answers
		// only after its own payment screen.
		callback.onResult(result, billingIndex, null);
	}

	/** For a test's own call only: the answer the next doBilling gives. */
	public static void setNextResultForTest(int resultCode) {
		nextResult = resultCode;
	}
}
