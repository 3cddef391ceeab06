/*
 * Runs the editor's effect pipeline on a background pool thread and hands the finished bitmap back
 * through a Handler. execute() moves the task from pending to running, shows a progress dialog and
 * submits the FutureTask to a shared static executor. The FutureTask runs the worker, whose call()
 * rebuilds the static EditorFragment.resultBitmap from sourceBitmap and layers blur, colour
 * filter, texture, overlay and border onto it in that order. When the future completes, done()
 * posts a result or cancel message to the static ResultHandler, which dismisses the dialog, passes
 * resultBitmap to the fragment's listener and marks the task finished. The code casts itself to
 * EditorFragment.ApplyEffectsTask, so any other subclass fails that cast.
 */
package bitmap.effects;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.util.Log;

import app.imaging.ImageUtils;

import editor.EditorFragment;
import util.EffectAssets;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BitmapAsyncTask<Params, Progress, Result> {

	/**
	 * A Callable that also carries the arguments given to execute(); the worker below receives
	 * them but reads its settings from the fragment instead.
	 */
	public static abstract class Worker<Params, Result> implements Callable<Result> {
		public Params[] params;
	}

	/**
	 * Pairs a task with its data so the single static handler knows which instance to call back;
	 * done() wraps either the one result or null data for a cancel.
	 */
	public static final class TaskResult<Data> {
		public final BitmapAsyncTask task;
		public final Data[] data;

		public TaskResult(BitmapAsyncTask task, Data... data) {
			this.task = task;
			this.data = data;
		}
	}

	/**
	 * Status moves from PENDING to RUNNING in execute() and to FINISHED only in finish(), which
	 * runs for a posted result but not for a cancel.
	 */
	private static final int PENDING = 1;
	private static final int RUNNING = 2;
	private static final int FINISHED = 3;

	/**
	 * Volatile because finish() writes it on the handler's thread while execute() reads it on the
	 * calling thread.
	 */
	public volatile int status = PENDING;
	/**
	 * Set by handleMessage before its switch and read after it to call onFinished(), so it holds
	 * the TaskResult of the latest message handled for any task.
	 */
	public static TaskResult lastResult;
	public static final ResultHandler handler;
	public static final ThreadPoolExecutor executor;
	public final Worker<Params, Result> worker = new Worker<Params, Result>() {
		@Override
		public final Result call() {
			// Background priority keeps this pass from competing with the UI thread for CPU time.
			Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
			EditorFragment.ApplyEffectsTask task = (EditorFragment.ApplyEffectsTask) BitmapAsyncTask.this;
			EditorFragment fragment = task.fragment;
			// Each stage rechecks isAdded() because the fragment can be detached while the pool
			// thread is still drawing.
			if (fragment.isAdded()) {
				// Start again from the source image
				if (EditorFragment.resultBitmap == null) {
					// The first run allocates a mutable ARGB_8888 copy so Canvas can draw on it;
					// later runs reuse that bitmap and draw the source over it, wiping the
					// previous run's effects.
					EditorFragment.resultBitmap = EditorFragment.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
				} else {
					new Canvas(EditorFragment.resultBitmap).drawBitmap(EditorFragment.sourceBitmap, 0.0f, 0.0f, new Paint());
				}
				new Canvas(EditorFragment.resultBitmap).drawBitmap(EditorFragment.sourceBitmap, 0.0f, 0.0f, new Paint());
				// When blur is on, resultBitmap is replaced by what ImageUtils.blur returns for a fresh copy
				// of the source, so every later stage draws on that bitmap.
				if (fragment.settings.blurIntensity > 0) {
					Bitmap source = EditorFragment.sourceBitmap;
					Bitmap copy = source.copy(source.getConfig(), true);
					EditorFragment.resultBitmap = ImageUtils.blur(fragment.settings.blurIntensity, copy);
				}
				if (fragment.isAdded()) {
					// Every later stage draws in place on this one bitmap.
					Bitmap bitmap = EditorFragment.resultBitmap;

					// Colour filter, drawn over the bitmap itself
					switch (fragment.settings.filterIndex) {
						// filterIndex 0 (the reset default) or any value outside 1 to 22 matches
						// no case and leaves the bitmap unfiltered.
						case 1: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint1); break;
						case 2: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint2); break;
						case 3: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint3); break;
						case 4: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint4); break;
						case 5: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint5); break;
						case 6: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint6); break;
						case 7: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint7); break;
						case 8: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint8); break;
						case 9: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint9); break;
						case 10: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint10); break;
						case 11: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint11); break;
						case 12: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint12); break;
						case 13: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint13); break;
						case 14: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint14); break;
						case 15: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint15); break;
						case 16: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint16); break;
						case 17: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint17); break;
						case 18: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint18); break;
						case 19: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint19); break;
						case 20: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint20); break;
						case 21: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint21); break;
						case 22: new Canvas(bitmap).drawBitmap(bitmap, 0.0f, 0.0f, fragment.filterPaint22); break;
					}

					// Load the texture, converted to ARGB_8888
					int textureIndex = fragment.settings.textureIndex;
					Bitmap texture;
					if (fragment.isAdded()) {
						BitmapFactory.Options options = new BitmapFactory.Options();
						options.inPreferredConfig = Bitmap.Config.ARGB_8888;
						// Below the memory threshold reported by EffectAssets, inSampleSize 2
						// decodes the texture at half width and half height, a quarter of the
						// pixels; the stretch further down scales it back up to the bitmap size.
						options.inSampleSize = EffectAssets.getAvailableMemory() > 1.024E07 ? 1 : 2;
						// Only indexes 1 to 27 decode a texture; 0 or anything else leaves texture
						// null and the blend stage is skipped.
						if (textureIndex > 0 && textureIndex < 28) {
							texture = BitmapFactory.decodeResource(fragment.getResources(), EffectAssets.textureResIds[textureIndex], options);
							// The decoder may ignore inPreferredConfig, so a texture in another
							// config is copied; the old one is recycled only if a different object
							// came back, so the bitmap still in use is never freed.
							if (texture.getConfig() != Bitmap.Config.ARGB_8888) {
								Bitmap converted = texture.copy(Bitmap.Config.ARGB_8888, false);
								if (converted != texture) {
									texture.recycle();
								}
								texture = converted;
							}
							int width = texture.getWidth();
							int height = texture.getHeight();
							int targetWidth = EditorFragment.targetWidth;
							int targetHeight = EditorFragment.targetHeight;
							// Rotates 90 degrees when target and texture differ in orientation,
							// e.g. a 1920x1080 target with an 800x1200 texture. A square target or
							// texture is never rotated.
							if (targetWidth > targetHeight && height > width || targetWidth < targetHeight && height < width) {
								Matrix matrix = new Matrix();
								matrix.postRotate(90.0f);
								// The rotated bitmap takes the swapped bounds, e.g. an 800x1200
								// texture becomes 1200x800.
								Bitmap rotated = Bitmap.createBitmap(texture, 0, 0, texture.getWidth(),
										texture.getHeight(), matrix, true);
								if (rotated != texture) {
									texture.recycle();
								}
								texture = rotated;
							}
						} else {
							texture = null;
						}
					} else {
						texture = null;
					}

					// Blend the texture, stretched over the whole bitmap
					if (texture != null && !texture.isRecycled()) {
						int blendType;
						// Texture index 2 gets blendType 2, which clears the xfermode so the
						// texture is drawn with plain source-over; every other index gets
						// blendType 1 and draws with SCREEN.
						if (fragment.settings.textureIndex == 2) {
							blendType = 2;
						} else {
							blendType = 1;
						}
						Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
						paint.setFilterBitmap(true);
						PorterDuff.Mode mode = blendType == 0 ? PorterDuff.Mode.OVERLAY : PorterDuff.Mode.SCREEN;
						PorterDuffXfermode xfermode = new PorterDuffXfermode(mode);
						paint.setXfermode(blendType == 2 ? null : xfermode);
						Matrix matrix = new Matrix();
						// Each axis is scaled on its own, so aspect ratio is not kept: a 1200x800
						// texture on a 2400x1200 bitmap gives scaleX 2.0 and scaleY 1.5.
						float scaleX = (float) bitmap.getWidth() / texture.getWidth();
						float scaleY = (float) bitmap.getHeight() / texture.getHeight();
						matrix.reset();
						Canvas canvas = new Canvas(bitmap);
						matrix.postScale(scaleX, scaleY);
						canvas.drawBitmap(texture, matrix, paint);
						// The texture is decoded afresh on each run, so it is freed as soon as it
						// has been drawn.
						texture.recycle();
					}

					// Overlay with its own blend mode
					int overlayIndex = fragment.settings.overlayIndex;
					if (overlayIndex != 0 && fragment.isAdded()) {
						Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
						PorterDuff.Mode mode = PorterDuff.Mode.SCREEN;
						// The per-index table picks the mode: 1 gives MULTIPLY, 2 gives OVERLAY,
						// any other value keeps SCREEN.
						int blendMode = EffectAssets.overlayBlendModes[overlayIndex];
						if (blendMode == 1) {
							mode = PorterDuff.Mode.MULTIPLY;
						} else if (blendMode == 2) {
							mode = PorterDuff.Mode.OVERLAY;
						}
						paint.setXfermode(new PorterDuffXfermode(mode));
						Matrix matrix = new Matrix();
						BitmapFactory.Options options = new BitmapFactory.Options();
						// Same memory threshold as the texture decode, but no preferred config is
						// set here, so the overlay keeps whatever config the decoder picks.
						if (EffectAssets.getAvailableMemory() > 1.024E07) {
							options.inSampleSize = 1;
						} else {
							options.inSampleSize = 2;
						}
						Bitmap overlay = BitmapFactory.decodeResource(fragment.getResources(), EffectAssets.overlayResIds[overlayIndex], options);
						float scaleX = (float) bitmap.getWidth() / overlay.getWidth();
						float scaleY = (float) bitmap.getHeight() / overlay.getHeight();
						matrix.reset();
						Canvas canvas = new Canvas(bitmap);
						matrix.postScale(scaleX, scaleY);
						canvas.drawBitmap(overlay, matrix, paint);
						if (bitmap != overlay) {
							overlay.recycle();
						}
					}

					// Border, unless a custom one is set
					if (fragment.customBorder == null) {
						int borderIndex = fragment.settings.borderIndex;
						// Decoding and drawing the border hold the fragment's monitor, so this
						// step is serialised with any other code that synchronises on the same
						// fragment.
						synchronized (fragment) {
							if (fragment.isAdded() && borderIndex != 0) {
								int[] borders = EffectAssets.borderResIds;
								// Only indexes 1 to 45 draw a border; it is decoded at full size
								// with default options and stretched to the bitmap like the
								// overlay.
								if (46 > borderIndex) {
									Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
									Matrix matrix = new Matrix();
									Bitmap border = BitmapFactory.decodeResource(fragment.getResources(), borders[borderIndex]);
									float scaleX = (float) bitmap.getWidth() / border.getWidth();
									float scaleY = (float) bitmap.getHeight() / border.getHeight();
									matrix.reset();
									Canvas canvas = new Canvas(bitmap);
									matrix.postScale(scaleX, scaleY);
									canvas.drawBitmap(border, matrix, paint);
									if (bitmap != border) {
										border.recycle();
									}
								}
							}
						}
					}

					Canvas canvas = new Canvas(bitmap);
					if (fragment.settings.filterIndex < 22) {
						canvas.drawBitmap(bitmap, 0.0f, 0.0f, new Paint());
					}
					// Every path returns null; the image itself travels through the static
					// EditorFragment.resultBitmap, not through the Result.
					return null;
				}
				// Cancelling from inside call() makes get() in done() throw CancellationException,
				// so a cancel message is posted instead of a result.
				task.future.cancel(true);
			}
			return null;
		}
	};
	public final FutureTask<Result> future = new FutureTask<Result>(worker) {
		@SuppressWarnings({"unchecked"})
		@Override
		public final void done() {
			final BitmapAsyncTask task = BitmapAsyncTask.this;
			Result result = null;
			try {
				result = get();
			} catch (InterruptedException e) {
				Log.w("MyAsyncTask", e);
			} catch (ExecutionException e) {
				// An exception from call() is rethrown wrapped on the pool thread, so no message
				// is posted for that run.
				throw new RuntimeException("An error occured while executing doInBackground()", e.getCause());
			} catch (CancellationException e) {
				// The cancel path in the handler reads only the task, so the data is null.
				Message message = handler.obtainMessage(MESSAGE_POST_CANCEL, new TaskResult(task, (Object[])null));
				message.sendToTarget();
				return;
			} catch (Throwable t) {
				new RuntimeException("An error occured while executing doInBackground()", t);
			}

			// An interrupted get() also reaches here and posts a result of null.
			Message message = handler.obtainMessage(MESSAGE_POST_RESULT, new TaskResult(task, result));
			message.sendToTarget();
		}
	};

	/**
	 * Message codes carried in msg.what and dispatched by ResultHandler.handleMessage.
	 */
	private static final int MESSAGE_POST_RESULT = 1;
	private static final int MESSAGE_POST_PROGRESS = 2;
	private static final int MESSAGE_POST_CANCEL = 3;

	/**
	 * Each instance runs at most once: a second call throws IllegalStateException whether the
	 * first is still running or done. It shows a dialog, so it is meant to be called on the UI
	 * thread.
	 */
	public final void execute(final Params... params) {
		if (status != PENDING) {
			switch (status) {
				case RUNNING:
					throw new IllegalStateException("Cannot execute task: the task is already running.");
				case FINISHED:
					throw new IllegalStateException("Cannot execute task:"
							+ " the task has already been executed "
							+ "(a task can be executed only once)");
			}
		}

		status = RUNNING;

		EditorFragment.ApplyEffectsTask task = (EditorFragment.ApplyEffectsTask) this;
		EditorFragment fragment = task.fragment;
		// A failure to show the dialog is only logged; the task still runs.
		try {
			task.progressDialog = new ProgressDialog(fragment.context);
			task.progressDialog.setMessage("Please Wait...");
			task.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Parameters are stored before the future is submitted, so the worker sees them when it
		// starts.
		worker.params = params;
		executor.execute(future);
	}

	protected void onCancelled() {}

	static {
		// With one core thread and a bounded queue of 10, extra threads (up to 10, freed after 10
		// seconds idle) start only once the queue is full; with 10 running and 10 queued,
		// execute() is rejected with RejectedExecutionException by the default policy.
		final LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<Runnable>(10);
		final ThreadFactory threadFactory = new ThreadFactory() {
			public final AtomicInteger counter = new AtomicInteger(1);

			@Override
			public final Thread newThread(Runnable r) {
				// Threads are numbered from 1 in creation order across all tasks.
				return new Thread(r, "MyAsyncTask #" + counter.getAndIncrement());
			}
		};

		executor = new ThreadPoolExecutor(1, 10, 10, TimeUnit.SECONDS, poolWorkQueue, threadFactory);
		// The no-argument Handler binds to the looper of the thread that first loads this class,
		// so callbacks run on the main thread only if the class is first touched there.
		handler = new ResultHandler();
	}

	public static final class ResultHandler extends Handler {
		@SuppressWarnings({"unchecked"})
		@Override
		public final void handleMessage(Message msg) {
			TaskResult result = (TaskResult) msg.obj;
			lastResult = result;
			switch (msg.what) {
				case MESSAGE_POST_RESULT:
					// There is only one result
					result.task.finish(result.data[0]);
					break;
				case MESSAGE_POST_PROGRESS:
					result.task.onProgressUpdate(result.data);
					break;
				case MESSAGE_POST_CANCEL:
					result.task.onCancelled();
					break;
				default:
					return;
			}
			// onFinished() runs after a result, a progress or a cancel message; an unknown code
			// returns before reaching it.
			lastResult.task.onFinished();
		}
	}

	/**
	 * Runs on the handler's thread; the bitmap passed on comes from EditorFragment.resultBitmap
	 * rather than from result, and goes to the listener only while the fragment is still added.
	 */
	private void finish(final Result result) {
		EditorFragment.ApplyEffectsTask task = (EditorFragment.ApplyEffectsTask) this;
		EditorFragment fragment = task.fragment;
		try {
			task.progressDialog.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (fragment.isAdded()) {
			fragment.resultListener.onBitmapReady(EditorFragment.resultBitmap);
		}
		status = FINISHED;
	}

	protected void onFinished(){}

	protected final void onProgressUpdate(final Progress... values) {}
}
