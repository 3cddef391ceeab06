/*
 * Bundles several unrelated callbacks in one class, and the fixed int kind picks how the shared
 * methods behave. It covers a touch handler that, on the flip event, removes the selected sticker
 * from its view, and factories for parameter objects. It also parses serialized AES-EAX key data,
 * dispatches one call to a callback object chosen by kind, and builds Mac instances. The only
 * state is kind, which is set at construction, so the methods can be called in any order.
 */
package app.sticker2;

import android.util.Log;
import android.view.MotionEvent;

import app.keys.KeyBytes;
import app.sticker.Sticker;
import app.ui.StickerView;

import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.d80;
import com.google.android.gms.internal.ads.db2;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.h62;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.kc2;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.md2;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.o32;
import com.google.android.gms.internal.ads.o62;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.p52;
import com.google.android.gms.internal.ads.p62;
import com.google.android.gms.internal.ads.p91;
import com.google.android.gms.internal.ads.qm0;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.sq1;
import com.google.android.gms.internal.ads.t40;
import com.google.android.gms.internal.ads.u12;
import com.google.android.gms.internal.ads.v62;
import com.google.android.gms.internal.ads.x52;
import com.google.android.gms.internal.ads.y12;
import com.google.android.gms.internal.ads.ya2;
import com.google.android.gms.internal.ads.yk;
import com.google.android.gms.internal.ads.z12;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.crypto.Mac;

import org.json.JSONObject;

public final class StickerEditor implements StickerTouchListener, d80, ro0, co0, gy, gi1, h62, p42, p52, ya2 {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    /**
     * kind is stored without a range check, so a value that matches no case label takes the
     * default branch of every switch.
     */
    public StickerEditor(int kind) {
        this.kind = kind;
    }

    @Override
    public void a() {
    }

    @Override
    public void onStickerDown(StickerView v, MotionEvent event) {

    }

    /**
     * Removes the view's selected sticker from its list and redraws. When nothing is selected, or
     * the selection is not in the list, it only logs and leaves the view unchanged.
     */
    @Override
    public void onStickerFlip(StickerView view, MotionEvent event) {
        Sticker sticker = view.currentSticker;
        List<Sticker> stickers = view.stickers;
        if (stickers.contains(sticker)) {
            stickers.remove(sticker);
            // Clearing the selection keeps the view from holding a sticker that is no longer in
            // its list.
            if (view.currentSticker == sticker) {
                view.currentSticker = null;
            }
            // The redraw is requested only after the list and the selection are updated, so the
            // next draw already reflects the removal.
            view.invalidate();
        } else {
            Log.d("ExampleStickerView", "remove: the sticker is not in this StickerView");
        }
    }

    @Override
    public void onStickerUp(StickerView view, MotionEvent event) {

    }

    /**
     * Returns a new g40 built from the JSON object on each call.
     */
    @Override
    public Object c(JSONObject object) {
        return new g40(object);
    }

    @Override
    public Object a_8() throws GeneralSecurityException {
        // Returns a new parameters object on each call. Kind 19 builds through sq1 with 16 and 16
        // and variant y12.b, and every other kind builds through o62 with 32 and 16 and variant
        // p62.b.
        switch (this.kind) {
            case 19: {
                sq1 builder = new sq1();
                builder.b(16);
                builder.c(16);
                builder.d();
                builder.d = y12.b;
                return builder.g();
            }
            default:
                o62 params = new o62();
                params.a(32);
                params.b(16);
                params.c = p62.b;
                return params.c();
        }
    }

    @Override
    public Object b_4(b_2 keyTemplate) throws GeneralSecurityException {
        return new db2((v62) keyTemplate);
    }

    /**
     * Parses one serialized key. The type URL must match exactly and the proto must be version 0;
     * parameters are then rebuilt from the proto's own fields plus the variant in keyData.e, and
     * the key bytes and id requirement are attached.
     */
    @Override
    public b_2 j(x52 keyData) throws GeneralSecurityException {
        l52 serialization = o32.a;
        // The URL check sits outside the try, so a wrong type surfaces as IllegalArgumentException
        // rather than GeneralSecurityException.
        if (!keyData.a.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesEaxProtoSerialization.parseKey");
        }
        try {
            m82 proto = m82.J(keyData.c, kc2.c);
            // Any version other than 0 is rejected; for example, a proto reporting version 1
            // throws here.
            if (proto.G() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            sq1 parametersBuilder = new sq1();
            parametersBuilder.c(proto.L().l());
            parametersBuilder.b(proto.K().G());
            parametersBuilder.d();
            // The variant comes from keyData and not from the proto, so the same key material can
            // yield keys with different output variants.
            parametersBuilder.d = o32.a(keyData.e);
            z12 parameters = parametersBuilder.g();
            u12 keyBuilder = new u12();
            keyBuilder.a = parameters;
            // The key material comes from proto.L().f(), the same field whose l() set the
            // parameter above.
            keyBuilder.b = KeyBytes.copyFrom(proto.L().f());
            keyBuilder.c = keyData.f;
            return keyBuilder.a();
        } catch (md2 e) {
            throw new GeneralSecurityException("Parsing AesEaxcKey failed");
        }
    }

    @Override
    public void e_3(Object function) {
        // Calls one method on the callback, with the cast chosen by kind. A callback of the wrong
        // type throws ClassCastException, and an unlisted kind such as 0 is treated as t40.
        switch (this.kind) {
            case 9:
                ((qm0) function).d();
                return;
            case 10:
                ((mm0) function).d();
                return;
            case 11:
                // Kind 11 only casts, so it checks the type but calls nothing.
                p91 ignored = (p91) function;
                return;
            case 12:
                ((p91) function).a();
                return;
            case 15:
                ((yk) function).d();
                return;
            case 16:
                ((i50) function).j();
                return;
            default:
                ((t40) function).e();
                return;
        }
    }

    @Override
    public Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default provider lookup; otherwise the Mac must come from that
        // provider, or NoSuchAlgorithmException is thrown.
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }
}
