// Stand-in for agraham's Dialogs library InputDialog: a modal text-input dialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.WindowManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

/**
 * Show is modal: it returns only once the user has answered, so the caller reads getResponse and getInput
 * right after it, on the main thread. While the dialog is up, Show runs the main thread's messages itself:
 * it takes them one by one from the looper's queue (MessageQueue.next, by reflection: the same call
 * Looper.loop makes, which also delivers the touches) and dispatches them until a button has been
 * clicked. Should that method not be reachable, it runs a nested Looper.loop() and leaves it with an
 * exception that the answer posts.
 *
 * Under Robolectric (paused looper), the test thread is the main thread and is inside Show while the
 * dialog is up, so the answer must come from a message in the main queue: post, before the click that
 * opens the dialog, a runnable that finds the dialog (ShadowDialog.getLatestDialog()), types into its
 * EditText and clicks one of its buttons. A message that is due runs at once; with nothing due the
 * queue waits until another thread posts one (the fake clock does not move by itself).
 */
public class InputDialog {
	public static final int INPUT_TYPE_TEXT = InputType.TYPE_CLASS_TEXT;
	private int inputType = INPUT_TYPE_TEXT;
	private boolean passwordMode;
	private String input = "";
	private int response = DialogInterface.BUTTON_NEUTRAL;
	private boolean answered;
	private Handler leave;

	public void setInputType(int type) {
		inputType = type;
	}

	public void setPasswordMode(boolean password) {
		passwordMode = password;
	}

	public String getInput() {
		return input;
	}

	/** DialogResponse.POSITIVE (-1), NEGATIVE (-2) or CANCEL (-3). */
	public int getResponse() {
		return response;
	}

	/** Shows the dialog and returns its response once a button is clicked (or the dialog is cancelled). */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon)
			throws Exception {
		Activity a = ba.activity != null ? ba.activity : ba.activityOrProcess().activity;
		answered = false;
		response = DialogInterface.BUTTON_NEUTRAL;
		if (a == null || a.isFinishing())
			return response;
		final EditText et = new EditText(a);
		int type = inputType;
		if (passwordMode)
			type |= (type & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
					? InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD;
		et.setInputType(type);
		if (passwordMode)
			et.setTransformationMethod(PasswordTransformationMethod.getInstance());
		et.setText(input);
		et.setSelection(et.getText().length());
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer(which, et);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setView(et);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		b.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				answer(DialogInterface.BUTTON_NEUTRAL, et);
			}
		});
		b.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				answer(DialogInterface.BUTTON_NEUTRAL, et);
			}
		});
		AlertDialog d = b.create();
		d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		d.show();
		et.requestFocus();
		runUntilAnswered();
		if (d.isShowing())
			d.dismiss();
		return response;
	}

	/** The first answer counts (a button click is followed by the dialog's dismissal). */
	private void answer(int which, EditText et) {
		if (answered)
			return;
		response = which;
		input = et.getText().toString();
		answered = true;
		if (leave != null)
			leave.post(new Runnable() {
				public void run() {
					throw new LeaveLoop();
				}
			});
	}

	/** Thrown on the main thread to leave the nested Looper.loop() of the fallback. */
	private static class LeaveLoop extends RuntimeException {
	}

	private void runUntilAnswered() {
		Method next;
		try {
			next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
		} catch (Exception e) {
			next = null;
		}
		MessageQueue q = Looper.myQueue();
		if (next != null) {
			try {
				while (!answered) {
					Message m = (Message) next.invoke(q);
					if (m == null) // the looper is quitting
						return;
					m.getTarget().dispatchMessage(m);
				}
				return;
			} catch (java.lang.reflect.InvocationTargetException e) {
				Throwable t = e.getCause();
				throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
			} catch (IllegalAccessException e) {
				// fall through to the nested loop
			}
		}
		leave = new Handler(Looper.myLooper());
		try {
			Looper.loop();
		} catch (LeaveLoop e) {
			// answered
		} finally {
			leave = null;
		}
	}
}
