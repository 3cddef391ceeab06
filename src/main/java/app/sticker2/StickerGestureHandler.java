/*
 * Combines a sticker gesture listener with other callbacks whose shared methods branch on the
 * fixed int kind. These delete the selected sticker with a callback notification, serialize
 * AES-GCM or AES-CMAC parameters into key templates, and build parameters or a random id string.
 * The class also supplies an extractor factory, a MessageDigest factory and a kind-based
 * dispatcher. Only kind is stored, so the methods do not depend on one another; removeSticker
 * changes the container's list and selection.
 */
package app.sticker2;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;

import app.services.ServiceListener;
import app.sticker.Sticker;
import app.sticker.StickerContainer;
import app.tasks.TaskResult;

import com.google.android.gms.internal.ads.a82;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.e6_2;
import com.google.android.gms.internal.ads.g22;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.h62;
import com.google.android.gms.internal.ads.h7_2;
import com.google.android.gms.internal.ads.i12;
import com.google.android.gms.internal.ads.j72;
import com.google.android.gms.internal.ads.jo2;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.m52;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.oo0;
import com.google.android.gms.internal.ads.p32;
import com.google.android.gms.internal.ads.p92;
import com.google.android.gms.internal.ads.q62;
import com.google.android.gms.internal.ads.q92;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.sa0;
import com.google.android.gms.internal.ads.sj0;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.v82;
import com.google.android.gms.internal.ads.vc2;
import com.google.android.gms.internal.ads.vk;
import com.google.android.gms.internal.ads.wt1;
import com.google.android.gms.internal.ads.x72;
import com.google.android.gms.internal.ads.y12;
import com.google.android.gms.internal.ads.y52;
import com.google.android.gms.internal.ads.ya2;
import com.google.android.gms.internal.ads.z1_2;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;
import java.util.Map;

public class StickerGestureHandler implements StickerGestureListener, d80, d2_2, ro0, co0, sj0, gi1, h62, m52, ya2, wt1 {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    public StickerGestureHandler(int kind) {
        this.kind = kind;
    }

    /**
     * Removes the selected sticker, notifies the container's callback if one is set, clears the
     * selection and redraws. With no selection, or a sticker not in the list, it only logs.
     */
    @Override
    public final void removeSticker(StickerContainer stickerContainer, MotionEvent event) {
        Sticker sticker = stickerContainer.currentSticker;
        List<Sticker> stickers = stickerContainer.stickers;
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            StickerContainer.Callback cb = stickerContainer.callback;
            // The callback runs before the selection is cleared, so it still sees the removed
            // sticker as currentSticker.
            if (cb != null) cb.onStickerDeleted();
            if (stickerContainer.currentSticker == sticker) {
                stickerContainer.currentSticker = null;
            }
            stickerContainer.invalidate();
        } else {
            Log.d("StickerView", "remove: the stickers is not in this StickerView");
        }
    }

    @Override
    public final void onStickerTouchEnd(StickerContainer sticker, MotionEvent event) {

    }

    @Override
    public final void onStickerTouchStart(StickerContainer sticker, MotionEvent event) {

    }

    /**
     * Always returns null, so callers must handle a missing result.
     */
    @Override
    public final TaskResult a_6() {
        return null;
    }

    @Override
    public final y52 d(i12 key) throws GeneralSecurityException {
        // Kind 21 treats the key as g22 and writes an AES-GCM format; every other kind treats it
        // as q62 and writes an AES-CMAC format with nested parameters. A key of the wrong class
        // fails with ClassCastException.
        switch (this.kind) {
            case 21: {
                g22 params = (g22) key;
                l52 serialization = p32.a;
                p92 templateBuilder = q92.G();
                templateBuilder.p("type.googleapis.com/google.crypto.tink.AesGcmKey");
                vc2 formatBuilder = v82.I();
                int size = params.a;
                // n() is called before every write to the builder's k field in this method, so
                // keep that pairing when adding fields.
                formatBuilder.n();
                v82.L((v82) formatBuilder.k, size);
                templateBuilder.q(((v82) formatBuilder.l()).a());
                templateBuilder.o(p32.b(params.b));
                return y52.a((q92) templateBuilder.l());
            }
            default: {
                q62 params = (q62) (Object) key;
                l52 serialization = j72.a;
                p92 templateBuilder = q92.G();
                templateBuilder.p("type.googleapis.com/google.crypto.tink.AesCmacKey");
                vc2 formatBuilder = x72.H();
                vc2 nestedParamsBuilder = a82.H();
                // params.b goes into the nested a82 and params.a into the outer x72, so the two
                // values must not be swapped.
                int size = params.b;
                nestedParamsBuilder.n();
                a82.K((a82) nestedParamsBuilder.k, size);
                a82 nestedParams = (a82) nestedParamsBuilder.l();
                formatBuilder.n();
                x72.M((x72) formatBuilder.k, nestedParams);

                formatBuilder.n();
                x72.L((x72) formatBuilder.k, params.a);
                templateBuilder.q(((x72) formatBuilder.l()).a());
                templateBuilder.o(j72.b(params.c));
                return y52.a((q92) templateBuilder.l());
            }
        }
    }

    @Override
    public final Object a_8() {
        // Kind 20 builds sq1 parameters with 16 and 32 and variant y12.b, and every other kind
        // returns a random id string.
        switch (this.kind) {
            case 20: {
                sq1 builder = new sq1();
                builder.b(16);
                builder.c(32);
                builder.d();
                builder.d = y12.b;
                return builder.g();
            }
            default:
                // Twelve random bytes from jo2.h, a multiple of three, encode to Base64 without
                // padding characters, and each call produces a new value.
                byte[] bArr = new byte[12];
                jo2.h.nextBytes(bArr);
                return Base64.encodeToString(bArr, 10);
        }
    }

    @Override
    public final z1_2[] i(Uri uri, Map map) {
        int value = sa0.F;
        // Returns h7_2 then e6_2 in a new array for any uri and map.
        return new z1_2[]{new h7_2(), new e6_2()};
    }

    @Override
    public final Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise NoSuchAlgorithmException is
        // thrown if that provider lacks the algorithm.
        return provider == null ? MessageDigest.getInstance(algorithm) : MessageDigest.getInstance(algorithm, provider);
    }

    @Override
    public final void e_3(Object function) {
        // Kinds 9 and 11 both cast to cj1 but call different methods, and kind 17 and the default
        // both use t40, so the kind, not the callback type, picks the method.
        switch (this.kind) {
            case 7:
                ((mm0) function).b();
                return;
            case 8:
                ((ServiceListener) function).onServiceEvent();
                return;
            case 11:
                ((cj1) function).a();
                return;
            case 9:
                ((cj1) function).e();
                return;
            case 12:
                ((oo0) function).g();
                return;
            case 16:
                ((vk) function).a();
                return;
            case 17:
                ((t40) function).j();
                return;
            default:
                ((t40) function).g();
                return;
        }
    }

    @Override
    public final void a() {
    }
}
