/*
 * One class serves several unrelated roles, chosen by which constructor runs; the untyped cache
 * and sink fields hold different objects in each role, and methods cast them to the types their
 * role expects. A Bitmap builds a digit-decoding grid used by decodeTiles, while a File, or a
 * Context with id 2, builds a size-bounded disk cache. A video track makes it a WebRTC SDP
 * observer that forwards successes to the track's executor, and a TextSink plus StringBuilder
 * makes appendValue write a comma-separated number list. Any other Context id wires up a listener
 * set, and a method called in the wrong role fails with a ClassCastException.
 */
package app.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.StatFs;

import androidx.emoji2.text.s_2;

import com.milatro.video.MilatroVideoTrack;

import app.camera.DecodeResult;
import app.camera.Detection;
import app.camera.FourRecognizeModel;

import camera.tasks.Dispatcher;

import imaging.ImageCallback;
import imaging.ImageResult;
import imaging.TextSink;

import shared.Constants;

import fh.CacheBuilder;
import fh.CacheStore;
import fh.DiskCache;

import monitor.CacheEntry;

import results.BitmapResult;

import handlers.Reporter;

import tracking.Tracker;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import unnamed.SetLocalDescriptionTask2;

public final class SdpObserver2 implements ImageCallback, SdpObserver
{
    /**
     * Created lazily by getInstance; volatile makes the published object visible to other threads
     * fully constructed.
     */
    public static volatile SdpObserver2 instance;
    public Object cache; //Bitmap, HashSet of listeners, disk cache or TextSink
    public final Object sink; //MilatroVideoTrack, DecodeResult[][], CacheStore, CacheEntry/s_2 or StringBuilder
    /**
     * Meaning depends on role: first-item marker for appendValue, a long-digit-string marker in
     * decodeTiles, or the rotation-support value in the video track role.
     */
    public boolean firstWrite;

    public SdpObserver2(Bitmap bitmap)
    {
        firstWrite = false;
        this.cache = bitmap;
        // Grid of 34 rows by 51 columns, indexed by Detection.row and column; cells fill lazily as
        // tiles are decoded.
        this.sink = (DecodeResult[][]) Array.newInstance(DecodeResult.class, 34, 51); //resultGrid
    }

    public SdpObserver2(File cacheDir)
    {
        StringBuilder sb = Constants.sharedBuilder;
        long size;
        try {
            StatFs statFs = new StatFs( cacheDir.getAbsolutePath() );
            // Budget is one fiftieth of the volume's total bytes before clamping.
            size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
        } catch ( IllegalArgumentException e ) {
            // If StatFs throws IllegalArgumentException for this path, the 5 MiB floor is used.
            size = 5242880L;
        }
        // Clamped to 5 MiB to 50 MiB: a 1 GiB volume gives about 20 MiB and keeps it, 64 GiB gives
        // 1.28 GiB and drops to 50 MiB, and 100 MiB gives 2 MiB and rises to 5 MiB.
        long maxSize = Math.max( Math.min( size, 52428800L ), 5242880L );

        CacheBuilder cacheBuilder = new CacheBuilder();
        cacheBuilder.diskCache = new DiskCache( cacheDir, maxSize );
        this.sink = new CacheStore( cacheBuilder );
        // cache is read back from the store rather than taken from the local DiskCache.
        this.cache = ((CacheStore)sink).diskCache;
        this.firstWrite = false;
    }

    /**
     * cache is not set here and stays null; the SDP callbacks use only sink.
     */
    public SdpObserver2(MilatroVideoTrack milatroVideoTrack, boolean isWebRtcRotationSupported)
    {
        this.sink = milatroVideoTrack;
        firstWrite = isWebRtcRotationSupported;
    }

    /**
     * firstWrite starts true, so appendValue puts no separator before the first number.
     */
    public SdpObserver2(TextSink labeledBitmaps, StringBuilder digitStrings)
    {
        this.cache = labeledBitmaps;
        this.sink = digitStrings;
        this.firstWrite = true;
    }

    public SdpObserver2(Context context, int fallbackRecognizerId)
    {
        // Only id 2 builds the disk cache; every other value, including the 0 used by getInstance,
        // takes the listener-set branch.
        switch ( fallbackRecognizerId )
        {
            default:
                this.cache = new HashSet();
                Reporter pauseResumeListener = new Reporter(6, this, context );
                Tracker tracker = new Tracker(pauseResumeListener);
                // StateDispatcher copies the HashSet in cache while holding this object's lock, so
                // changes to that set should synchronize on this object too.
                StateDispatcher listener = new StateDispatcher( this );
                // Devices at API N or later get a CacheEntry; earlier ones get s_2, which also
                // receives the context.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
                    this.sink = new CacheEntry( tracker, listener );
                } else {
                    this.sink = new s_2( context, tracker, listener );
                }
                break;
            case 2:
                StringBuilder sb = Constants.sharedBuilder;
                Context appContext = context.getApplicationContext();
                File sdCardDir = new File( appContext.getCacheDir(), "picasso-cache" );
                if ( !sdCardDir.exists() ) {
                    sdCardDir.mkdirs();
                }
                long size;
                try {
                    StatFs statFs = new StatFs( sdCardDir.getAbsolutePath() );
                    size = (statFs.getBlockCountLong() * statFs.getBlockSizeLong()) / 50;
                } catch ( IllegalArgumentException e ) {
                    size = 5242880L;
                }
                long maxSize = Math.max( Math.min( size, 52428800L ), 5242880L );

                CacheBuilder cacheBuilder = new CacheBuilder();
                cacheBuilder.diskCache = new DiskCache( sdCardDir, maxSize );
                this.sink = new CacheStore( cacheBuilder );
                this.cache = ((CacheStore)sink).diskCache;
                this.firstWrite = false;
        }
    }

    @Override
    public final void appendValue(int number, ImageResult imageResult)
    {
        // Appending 3, 7 and 12 gives "3, 7, 12": the first call only clears the flag, and each
        // later call writes ", " first.
        if ( this.firstWrite ) {
            this.firstWrite = false;
        } else {
            ((StringBuilder)this.sink).append( ", " );
        }
        ((StringBuilder)this.sink).append( number );
    }


    /**
     * Returns the first group whose tiles' digit strings together reach 16 characters, else a
     * result with null text; a tile decoding to null aborts with null. Decoded tiles stay in the
     * grid, so a tile shared by groups or later calls decodes once, while a null cell is retried.
     * firstWrite turns true once any tile yields three or more digits and is not reset here, so it
     * carries across calls.
     */
    public final BitmapResult decodeTiles(FourRecognizeModel fourRecognizeModel, ArrayList groups)
    {
        Iterator it = groups.iterator();
        while ( it.hasNext() ) {
            ArrayList group = (ArrayList)it.next();
            StringBuilder sb = new StringBuilder();

            for ( Detection tile : (ArrayList<Detection>) group ) {
                if ( ((DecodeResult[][])this.sink)[tile.row][tile.column] == null ) {
                    Bitmap bitmap = (Bitmap) this.cache;
                    ((DecodeResult[][])this.sink)[tile.row][tile.column] = DecodeResult.decode( fourRecognizeModel, bitmap, tile.box );
                }
                DecodeResult result = ((DecodeResult[][])this.sink)[tile.row][tile.column];
                if ( result == null ) {
                    return null;
                }
                if ( result.toDigitString().length() >= 3 ) {
                    this.firstWrite = true;
                }
                sb.append( result.toDigitString() );
            }

            // Four tiles of 4 digits give 16 and return this group; tiles of 3, 4, 4 and 4 give 15
            // and move on to the next group.
            if ( sb.length() >= 16 ) {
                return new BitmapResult( sb.toString(), 2, this.firstWrite );
            }
        }
        return new BitmapResult( null, 2, this.firstWrite );
    }

    /**
     * Failures are ignored; nothing is queued.
     */
    @Override
    public final void onCreateFailure( String str ){}

    /**
     * Hands the description to the track's client executor inside SetLocalDescriptionTask2 along
     * with this observer, so the follow-up runs on that executor.
     */
    @Override
    public final void onCreateSuccess(final SessionDescription sessionDescription)
    {
        ((MilatroVideoTrack) this.sink).client.executor.execute( new SetLocalDescriptionTask2( this, sessionDescription ) );
    }

    @Override
    public final void onSetFailure( String str ){}

    /**
     * Queues a Dispatcher of type 8 carrying this observer on the same executor.
     */
    @Override
    public final void onSetSuccess()
    {
        ((MilatroVideoTrack) this.sink).client.executor.execute(new Dispatcher(8, this));
    }

    /**
     * The unlocked read skips locking once the instance is set, and the second check inside the
     * lock stops two threads from each building one; application context and id 0 select the
     * listener-set role.
     */
    public static SdpObserver2 getInstance( Context context )
    {
        if (instance == null) {
            synchronized (SdpObserver2.class) {
                if (instance == null) {
                    instance = new SdpObserver2( context.getApplicationContext(), 0 );
                }
            }
        }
        return instance;
    }

}
