package android.support.v4.media;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;
import android.support.v4.media.session.MediaSessionCompat$ResultReceiverWrapper;
import android.support.v4.media.session.MediaSessionCompat$Token;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.widget.m;
import androidx.appcompat.widget.q0_2;
import androidx.recyclerview.widget.k2_2;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.l2_2;
import androidx.versionedparcelable.ParcelImpl;

import accounts.AccountConfig;
import accounts.AccountOptions;
import accounts.AccountRecord;

import app.attrs.ToastUtils;
import app.callbacks.CallbackState;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import holders.BinderHolder;
import holders.IntentHolder;

import java.util.ArrayList;

import layouts.LayoutState;

import media.MediaSessionHelper;

import pagers.PageState;

import kotlin.jvm.internal.Intrinsics;

import results.ResultState;

import widgets.WidgetState;

public final class a_2 implements Parcelable.Creator {
   public final int a;

   public a_2(int type) {
      this.a = type;
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      switch(this.a) {
      case 0:
         return new MediaBrowserCompat$MediaItem(parcel);
      case 1: {
         int sdkInt = Build.VERSION.SDK_INT;
         Object created = MediaDescription.CREATOR.createFromParcel(parcel);
         MediaDescriptionCompat compat;
         if(created != null) {
            MediaDescription description = (MediaDescription)created;
            String mediaId = description.getMediaId();
            CharSequence title = description.getTitle();
            CharSequence subtitle = description.getSubtitle();
            CharSequence text = description.getDescription();
            Bitmap iconBitmap = description.getIconBitmap();
            Uri iconUri = description.getIconUri();
            Bundle extras = description.getExtras();
            Uri mediaUri;
            if(extras != null) {
               extras.setClassLoader(MediaSessionHelper.class.getClassLoader());
               mediaUri = (Uri)extras.getParcelable("android.support.v4.media.description.MEDIA_URI");
            } else {
               mediaUri = null;
            }

            if(mediaUri != null) {
               if(extras.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG") && extras.size() == 2) {
                  extras = null;
               } else {
                  extras.remove("android.support.v4.media.description.MEDIA_URI");
                  extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
               }
            }

            Uri uri = mediaUri != null ? mediaUri : sdkInt >= 23 ? description.getMediaUri() : null;
            compat = new MediaDescriptionCompat(mediaId, title, subtitle, text, iconBitmap, iconUri, extras, uri);
            compat.i = created;
         } else {
            compat = null;
         }

         return compat;
      }
      case 2:
         return new MediaMetadataCompat(parcel);
      case 3: {
         int ratingStyle = parcel.readInt();
         float ratingValue = parcel.readFloat();
         return new RatingCompat(ratingStyle, ratingValue);
      }
      case 4:
         return new MediaSessionCompat$QueueItem(parcel);
      case 5:
         return new MediaSessionCompat$ResultReceiverWrapper(parcel);
      case 6: {
         Parcelable inner = parcel.readParcelable(null);
         return new MediaSessionCompat$Token(inner);
      }
      case 7:
         return new ParcelableVolumeInfo(parcel);
      case 8:
         return new PlaybackStateCompat(parcel);
      case 9:
         return new ResultState(parcel);
      case 10:
         return new ActivityResult(parcel);
      case 11: {
         Intrinsics.checkNotNullParameter(parcel, "inParcel");
         Parcelable senderParcelable = parcel.readParcelable(IntentSender.class.getClassLoader());
         Intrinsics.checkNotNull(senderParcelable);
         IntentSender sender = (IntentSender)senderParcelable;
         Intent fillInIntent = (Intent)parcel.readParcelable(Intent.class.getClassLoader());
         int flagsMask = parcel.readInt();
         int flagsValues = parcel.readInt();
         return new IntentSenderRequest(sender, fillInIntent, flagsMask, flagsValues);
      }
      case 12:
         return new m(parcel);
      case 13:
         return new q0_2(parcel);
      case 14:
         return new WidgetState(parcel);
      case 15:
         Intrinsics.checkNotNullParameter(parcel, "inParcel");
         return new CallbackState(parcel);
      case 16:
         return new l0_2(parcel);
      case 17:
         return new k2_2(parcel);
      case 18:
         return new l2_2(parcel);
      case 19:
         return new ParcelImpl(parcel);
      case 20:
         return new LayoutState(parcel);
      case 21:
         return new PageState(parcel);
      case 23:
         return new AccountOptions(parcel);
      case 24:
         return new AccountConfig(parcel);
      case 25:
         return new AccountRecord(parcel);
      case 26: {
         int end = ToastUtils.readHeader(parcel);
         long expirationTime = 0L;
         String id = null;
         String idToken = null;
         String email = null;
         String displayName = null;
         Uri photoUrl = null;
         String serverAuthCode = null;
         String obfuscatedIdentifier = null;
         ArrayList grantedScopes = null;
         String givenName = null;
         String familyName = null;
         int versionCode = 0;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch((char)header) {
            case '\u0001':
               versionCode = ToastUtils.readInt(parcel, header);
               continue;
            case '\u0002':
               id = ToastUtils.readString(parcel, header);
               continue;
            case '\u0003':
               idToken = ToastUtils.readString(parcel, header);
               continue;
            case '\u0004':
               email = ToastUtils.readString(parcel, header);
               continue;
            case '\u0005':
               displayName = ToastUtils.readString(parcel, header);
               continue;
            case '\u0006':
               photoUrl = (Uri)ToastUtils.readParcelable(parcel, header, Uri.CREATOR);
               continue;
            case '\u0007':
               serverAuthCode = ToastUtils.readString(parcel, header);
               continue;
            case '\b':
               expirationTime = ToastUtils.readLong(parcel, header);
               continue;
            case '\t':
               obfuscatedIdentifier = ToastUtils.readString(parcel, header);
               continue;
            case '\n':
               grantedScopes = ToastUtils.readTypedList(parcel, header, Scope.CREATOR);
               continue;
            case '\u000b':
               givenName = ToastUtils.readString(parcel, header);
               continue;
            case '\f':
               familyName = ToastUtils.readString(parcel, header);
               continue;
            default:
               ToastUtils.skipUnknownField(parcel, header);
               continue;
            }
         }

         ToastUtils.ensureAtEnd(parcel, end);
         return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
               expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
      }
      case 27: {
         Intent intent = null;
         int end = ToastUtils.readHeader(parcel);
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if((char)header != '\u0001') {
               ToastUtils.skipUnknownField(parcel, header);
               continue;
            }

            intent = (Intent)ToastUtils.readParcelable(parcel, header, Intent.CREATOR);
         }

         ToastUtils.ensureAtEnd(parcel, end);
         return new IntentHolder(intent);
      }
      case 28: {
         IBinder binder = parcel.readStrongBinder();
         return new BinderHolder(binder);
      }
      default: {
         int end = ToastUtils.readHeader(parcel);
         int versionCode = 0;
         String scopeUri = null;
         while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char field = (char)header;
            if(field != '\u0001') {
               if(field != '\u0002') {
                  ToastUtils.skipUnknownField(parcel, header);
                  continue;
               }

               scopeUri = ToastUtils.readString(parcel, header);
               continue;
            }

            versionCode = ToastUtils.readInt(parcel, header);
         }

         ToastUtils.ensureAtEnd(parcel, end);
         return new Scope(versionCode, scopeUri);
      }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      switch(this.a) {
      case 0:
         return new MediaBrowserCompat$MediaItem[size];
      case 1:
         return new MediaDescriptionCompat[size];
      case 2:
         return new MediaMetadataCompat[size];
      case 3:
         return new RatingCompat[size];
      case 4:
         return new MediaSessionCompat$QueueItem[size];
      case 5:
         return new MediaSessionCompat$ResultReceiverWrapper[size];
      case 6:
         return new MediaSessionCompat$Token[size];
      case 7:
         return new ParcelableVolumeInfo[size];
      case 8:
         return new PlaybackStateCompat[size];
      case 9:
         return new ResultState[size];
      case 10:
         return new ActivityResult[size];
      case 11:
         return new IntentSenderRequest[size];
      case 12:
         return new m[size];
      case 13:
         return new q0_2[size];
      case 14:
         return new WidgetState[size];
      case 15:
         return new CallbackState[size];
      case 16:
         return new l0_2[size];
      case 17:
         return new k2_2[size];
      case 18:
         return new l2_2[size];
      case 19:
         return new ParcelImpl[size];
      case 20:
         return new LayoutState[size];
      case 21:
         return new PageState[size];
      case 23:
         return new AccountOptions[size];
      case 24:
         return new AccountConfig[size];
      case 25:
         return new AccountRecord[size];
      case 26:
         return new GoogleSignInAccount[size];
      case 27:
         return new IntentHolder[size];
      case 28:
         return new BinderHolder[size];
      default:
         return new Scope[size];
      }
   }
}
