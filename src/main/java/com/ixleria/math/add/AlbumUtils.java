/*
 * Copies an image file into a DonutABC folder on external storage on a background thread, then
 * inserts a media-store record for the copy, asks the media scanner to scan it and shows a toast
 * on the UI thread. One shared instance is created lazily by shareAlbumUtils and dropped by
 * relaseShare. The context must be an Activity, because the constructor casts it and the worker
 * thread calls runOnUiThread on it.
 */
package com.ixleria.math.add;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ixleria.robert.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class AlbumUtils {
	
	public static AlbumUtils _albumUtils = null;
	private static final Uri STORAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
	private static final String IMAGE_MIME_TYPE = "image/png";
	Activity context;
	/**
	 * Builds the instance only while none exists, so later calls get the first one and ignore
	 * their own context until relaseShare resets the field to null.
	 */
	public static AlbumUtils shareAlbumUtils(Context context)
	{
		if(_albumUtils == null)
		{
			_albumUtils = new AlbumUtils(context);
		}
		return _albumUtils;
	}
	public static void relaseShare()
	{
		if(_albumUtils!=null)
		{
			_albumUtils = null;
		}
	}
	
	private AlbumUtils(Context context)
	{
		// Passing a Context that is not an Activity throws ClassCastException here.
		this.context = (Activity)context;
	}

	// Copies the image into the app folder on external storage and registers it with the media store.
    public void installImagetoAlbum(String imagepath){
    	final File imagefile = new File(imagepath);
    	String filename = imagefile.getName();
        final long dateTaken = System.currentTimeMillis();
        // The size recorded in the media store is read from the source file, before any copy is
        // made.
        final long size = imagefile.length();
	    final String path = Environment.getExternalStorageDirectory() +"/DonutABC/";
	   
	    // Prefixing the millisecond time keeps repeated saves of the same name apart; for example,
	    // time 1234 with "a.png" gives "1234a.png".
	    final String savename = dateTaken + filename;
	    
	    Thread register = new Thread(){
	    	public void run()
	    	{
	    		File root_path = new File(path);
		    	File save_file = new File(path, savename);
		        String file = save_file.getAbsolutePath();
		    	try
		    	{
		    		if (!root_path.exists()) root_path.mkdirs();
			    	// If the target already exists or cannot be created, the copy is skipped
			    	// without an exception, so the record below is still inserted for that path.
			    	if (!save_file.exists() && save_file.createNewFile()) {
			             
			             try (OutputStream output = new FileOutputStream(save_file);
			             		InputStream input = new FileInputStream(imagefile)) {
				             // Copies in 1024-byte chunks until read returns -1 at the end of the
				             // stream, writing only the n bytes actually read each time.
				             final byte[] buff = new byte[1024];
				             while (true) {
				                 final int n = input.read(buff);
				                  if (n == -1) break;
				                 output.write(buff, 0, n);
				              }
			             }
			         }
		    	} catch (final Exception e) { return; }
		    	
		    	// A failed copy returns above, so no record is made for a missing or partial file.
		    	final ContentValues values = new ContentValues(7);
		         values.put(MediaStore.Images.Media.TITLE, savename);
		         values.put(MediaStore.Images.Media.DISPLAY_NAME, savename);
		         values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		         values.put(MediaStore.Images.Media.MIME_TYPE, IMAGE_MIME_TYPE);
		         values.put(MediaStore.Images.ImageColumns.DATA, file);
		         values.put(MediaStore.Images.Media.SIZE, size);
		         
		         context.getContentResolver().insert(STORAGE_URI, values);
		         context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(save_file)));
		         // Shown once the copy and its record are made.
		         context.runOnUiThread(new Runnable() {
		        	 public void run() {
		        		 Toast toast = Toast.makeText(context, R.string.savaarbsucc, Toast.LENGTH_LONG);
		        		 toast.show();
		        	 }
		         });
	    	}
	    };
	    register.start();
	}
}
