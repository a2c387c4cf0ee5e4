/*
 * Tests saving pictures into the DonutABC album and picking one from the gallery, driving the game
 * through its static messages and the main looper. For saves, MediaStoreRows stands in as the
 * media store, so inserted rows can be checked. For picks, the test checks the ACTION_PICK request
 * and then feeds back a result. Every test image is 2000 by 1500 pixels, so a correctly scaled
 * copy is expected at 1024 by 768.
 */
package com.ixleria.math.add;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ixleria.robert.R;
import com.ixleria.robert.utils.CommonUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

public class AlbumTest extends GameTest {
	private final File album = new File(Environment.getExternalStorageDirectory(), "DonutABC");

	/**
	 * The stream is closed here, so callers pass a fresh stream and never close it themselves.
	 */
	private static void picture(OutputStream out, String format) throws Exception {
		ImageIO.write(new BufferedImage(2000, 1500, BufferedImage.TYPE_INT_RGB), format, out);
		out.close();
	}

	private static File picture(String name, String format) throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		picture(new FileOutputStream(file), format);
		return file;
	}

	/** The media store's rows, in place of Robolectric's, which refuses every insert that names a file. */
	public static class MediaStoreRows extends ContentProvider {
		/**
		 * The test reads this list while saves may still be inserting from another thread, hence a
		 * copy-on-write list.
		 */
		final List<ContentValues> rows = new CopyOnWriteArrayList<>();
		public boolean onCreate() { return true; }
		/**
		 * Ids are the 1-based count of rows so far.
		 */
		public Uri insert(Uri uri, ContentValues values) { rows.add(values); return ContentUris.withAppendedId(uri, rows.size()); }
		/**
		 * A lookup through this provider always finds nothing.
		 */
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
		public String getType(Uri uri) { return null; }
		public int delete(Uri uri, String where, String[] args) { return 0; }
		public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
	}

	private final MediaStoreRows mediaStore = new MediaStoreRows();

	private void save(File picture) {
		// The provider is registered before the message is sent, so the save's insert lands in
		// mediaStore.
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
		AlbumUtils.relaseShare();
		DonutGameActivity.sendMSG_UpdateMediaImages(picture.getPath());
		idle();
	}

	private long albumBytes() {
		long bytes = 0;
		// A missing album counts as 0 bytes, so the check holds whether or not the folder was
		// created.
		for (File copy : album.exists() ? album.listFiles() : new File[0]) {
			bytes += copy.length();
		}
		return bytes;
	}

	@Test
	public void savedPicturesAreCopiedIntoTheAlbum() throws Exception {
		File first = picture("first.png", "png");
		File second = picture("second.jpg", "jpg");
		save(first);
		save(second);
		// The test waits for two toasts because the copying finishes off the main thread.
		idleUntil(() -> ShadowToast.shownToastCount() == 2);
		assertEquals(activity.getString(R.string.savaarbsucc), ShadowToast.getTextOfLatestToast());
		assertEquals(2, album.list().length);
		for (File copy : album.listFiles()) {
			// Copies are matched by suffix, since each copy's name ends with its source's name.
			File picture = copy.getName().endsWith(first.getName()) ? first : second;
			assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(copy.toPath()));
			// Each copy's own path must appear as DATA in some inserted row.
			assertTrue(mediaStore.rows.stream().anyMatch(row -> copy.getPath().equals(row.getAsString(MediaStore.Images.ImageColumns.DATA))));
		}
	}

	@Test
	public void missingPictureIsNeitherRecordedNorReportedSaved() throws Exception {
		save(new File("/no/such/picture.png"));
		// This condition is meant to stay false, so the wait runs its full 5 seconds and gives a
		// failed save time to insert wrongly before the checks.
		idleUntil(() -> !mediaStore.rows.isEmpty());
		assertEquals(0, albumBytes());
		assertTrue(mediaStore.rows.isEmpty());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	/**
	 * Request code 2 is checked; a null result is returned as RESULT_CANCELED with no data.
	 */
	private void pick(Intent result) {
		DonutGameActivity.sendOpenAlbumMessage();
		idle();
		IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(2, pick.requestCode);
		shadowOf(activity).receiveResult(pick.intent, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
	}

	private void assertFits(String name, String format) throws Exception {
		File written = new File(album, name);
		// The format is read from the file's header, not its name; the JPEG reader reports "jpeg".
		assertEquals(format, ImageIO.getImageReaders(ImageIO.createImageInputStream(written)).next().getFormatName().toLowerCase());
		BufferedImage image = ImageIO.read(written);
		// 2000 by 1500 at scale min(1024/2000, 1024/1500) = 0.512 gives 1024 by 768.
		assertEquals(1024, image.getWidth());
		assertEquals(768, image.getHeight());
	}

	@Test
	public void pickedPicturesAreScaledAndHandedToTheGame() throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, "big.png");
		// Without save(), this insert goes to Robolectric's own media store, and the PNG is
		// written through the row's output stream.
		Uri row = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		picture(activity.getContentResolver().openOutputStream(row), "png");
		pick(new Intent().setData(row));
		assertFits("temperalbumrobote.png", "png");
		// A file Uri is answered from its own path, with no query.
		pick(new Intent().setData(Uri.fromFile(picture("big.jpg", "jpg"))));
		assertFits("temperalbumrobote.jpg", "jpeg");
		// A pick shows no toast.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void cancelledPickWritesNothing() {
		pick(null);
		assertFalse(album.exists());
	}

	@Test
	public void contentUriWithoutARowHasNoPath() {
		// The row id was never inserted, so the query has no first row and the result is null.
		assertNull(CommonUtils.getAbsoluteImagePath(activity, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "404")));
	}

	@Test
	public void pictureThatFitsIsNotScaled() {
		Bitmap small = Bitmap.createBitmap(1024, 600, Bitmap.Config.ARGB_8888);
		// min(1024/1024, 1024/600) = 1, which is ≥ 1, so the same object comes back.
		assertSame(small, CommonUtils.ScaleImage(small, 1024, 1024));
	}
}
