/*
 * Coroutine body that finishes an album scan for a MediaLoader by working on the loader's host
 * fragment. It sums image counts over the loaded albums and, when media folders exist, puts a
 * combined album at the front of the list. It then cancels the pending load or refresh callback
 * according to the load state, hides the footer and tells the fragment the albums are ready.
 * create copies owner and arg into a fresh instance, and invoke runs invokeSuspend on that copy
 * with Unit. Exceptions raised inside that work are printed and swallowed.
 */
package gallery;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;

import androidx.appcompat.widget.LinearLayoutCompat;
import kotlin.NoWhenBranchMatchedException;

import com.mediagallery.hashone.gallery.GalleryConfig;
import app.gallery.MediaLoader;
import app.gallery.MediaScanFragment;
import model.Album;
import app.ui.binding.PreviewLayoutBinding;

import util.UnboxedEnums;

import com.calculator.hidevideo.hidephoto.R;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AlbumSetupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Cast to Void in invokeSuspend, so the only value it can hold there is null.
    */
   public final Object arg;
   /**
    * Cast to MediaLoader in invokeSuspend; every field that invokeSuspend reads or changes belongs
    * to this loader's host fragment.
    */
   public final Object owner;

   public AlbumSetupContinuation(Object owner, Object arg, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.arg = arg;
   }

   /**
    * The passed value is ignored; the new instance shares this one's owner and arg.
    */
   public final Continuation create(Object value, Continuation continuation) {
      return new AlbumSetupContinuation(this.owner, this.arg, continuation);
   }

   /**
    * Runs invokeSuspend on a fresh copy straight away with Unit and returns Unit, whatever that
    * call returns.
    */
   public final Object invoke(Object value, Object continuationParam) {
      AlbumSetupContinuation continuation = (AlbumSetupContinuation)this.create(value, (Continuation)continuationParam);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      // A failed resume result is rethrown here, outside the try, so that failure is not printed
      // and swallowed like the ones below.
      ResultKt.throwOnFailure(result);
      MediaLoader owner = (MediaLoader)this.owner;
      Void arg = (Void)this.arg;
      MediaScanFragment scanFragment = owner.host;

      try {
         Iterator iterator = scanFragment.albums.iterator();

         int total;
         // The loop body is empty because the sum is built in the update clause; albums of 3, 5
         // and 0 images give 8. The sum is taken before the combined album is inserted, so it is
         // not counted in its own total.
         for(total = 0; iterator.hasNext(); total += ((Album)iterator.next()).imageCount) {
         }

         // Prepend an "all" album covering every loaded album.
         if (scanFragment.mediaFolders.size() > 0) {
            ArrayList albums = scanFragment.albums;
            String title;
            // Ordinals 0, 1 and 2 choose the photos, video and media titles; any other ordinal
            // throws, the catch prints it, and the footer and notification steps are skipped.
            switch (UnboxedEnums.ordinal(GalleryConfig.config.type)) {
               case 0:
                  title = scanFragment.getString(R.string.all_photos);
                  break;
               case 1:
                  title = scanFragment.getString(R.string.all_video);
                  break;
               case 2:
                  title = scanFragment.getString(R.string.all_media);
                  break;
               default:
                  throw new NoWhenBranchMatchedException();
            }

            Intrinsics.checkNotNullExpressionValue(title, "when (GalleryConfig.getC\u2026                        }");
            // The cover comes from whatever album is last in the list at this moment.
            String path = ((Album)albums.get(albums.size() - 1)).cover;
            ArrayList mediaList = scanFragment.mediaList;
            // The combined album carries the summed count and the fragment's whole media list.
            Album allAlbum = new Album(0L, title, (String)null, path, total, (ArrayList)mediaList, 36);
            // Inserting at index 0 puts the combined album first.
            albums.add(0, allAlbum);
         }

         int loadState = scanFragment.loadState;
         Handler handler = scanFragment.handler;
         // State 0 cancels loadTask and state 1 cancels refreshTask; any other state cancels
         // neither.
         if (loadState == 0) {
            handler.removeCallbacks(scanFragment.loadTask);
         } else if (loadState == 1) {
            handler.removeCallbacks(scanFragment.refreshTask);
         }

         PreviewLayoutBinding binding = scanFragment.binding;
         // A missing binding throws here, and the catch then skips hiding the footer and
         // onAlbumsLoaded.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ((LinearLayoutCompat)binding.footerConatiner).setVisibility(8);
         // Runs last, after the list already holds the combined album and the footer is hidden.
         MediaScanFragment.onAlbumsLoaded(scanFragment);
      } catch (Exception e) {
         e.printStackTrace();
      }

      return Unit.INSTANCE;
   }
}
