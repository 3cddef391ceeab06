/*
 * Groups more callbacks chosen by the fixed int kind. They include a flip handler that mirrors the
 * selected sticker horizontally about its centre, identity conversions to and from JSON, and
 * extractor factories. There is also a transcoder that turns a GIF decoder's source data into a
 * byte resource, a kind-based callback dispatcher, and parsers for serialized AES-GCM, AES-CMAC
 * and KMS AEAD key data. Methods read only their arguments and kind, so no call order is required;
 * only the flip changes shared state, namely the sticker and the view's midPoint.
 */
package app.sticker2;

import android.net.Uri;
import android.view.MotionEvent;

import app.bytes.BytesResource;
import app.crypto.GcmParametersBuilder;
import app.events.EventSource;
import app.gif.GifDrawable;
import app.keys.KeyBytes;
import app.options.Options;
import app.resource.Resource;
import app.sticker.Sticker;
import app.tasks.TaskListener;
import app.transcode.ResourceTranscoder;
import app.ui.StickerView;
import app.util.ByteBufferUtil;

import com.google.android.gms.internal.ads.a22;
import com.google.android.gms.internal.ads.a32;
import com.google.android.gms.internal.ads.b32;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d7_2;
import com.google.android.gms.internal.ads.da_2;
import com.google.android.gms.internal.ads.ea2;
import com.google.android.gms.internal.ads.g22;
import com.google.android.gms.internal.ads.gd2;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.iy;
import com.google.android.gms.internal.ads.j52;
import com.google.android.gms.internal.ads.j72;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.k62;
import com.google.android.gms.internal.ads.kc2;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.m50;
import com.google.android.gms.internal.ads.md2;
import com.google.android.gms.internal.ads.nh1;
import com.google.android.gms.internal.ads.o62;
import com.google.android.gms.internal.ads.ok1;
import com.google.android.gms.internal.ads.p32;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.q62;
import com.google.android.gms.internal.ads.q92;
import com.google.android.gms.internal.ads.r1_2;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.v72;
import com.google.android.gms.internal.ads.vp0;
import com.google.android.gms.internal.ads.x52;
import com.google.android.gms.internal.ads.xb2;
import com.google.android.gms.internal.ads.y02;
import com.google.android.gms.internal.ads.y52;
import com.google.android.gms.internal.ads.ym0;
import com.google.android.gms.internal.ads.z1_2;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class StickerFlipHandler implements StickerTouchListener, ResourceTranscoder, r1_2, d2_2, gy, iy, ro0, co0, gi1, gd2, j52, p42 {
    // Selects which of the shared callback behaviours this instance performs.
    public final int kind;

    public StickerFlipHandler(int kind) {
        this.kind = kind;
    }

    /**
     * The no-argument form sets kind 0, which matches no case label here, so every switch takes
     * its default branch.
     */
    public StickerFlipHandler() {
        this.kind = 0;
    }

    @Override
    public void onStickerDown(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Does nothing when no sticker is selected; otherwise it mirrors the sticker, toggles its flag
     * and redraws.
     */
    @Override
    public void onStickerFlip(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.currentSticker;
        if (sticker != null) {
            // The centre is computed into stickerView.midPoint, which the scale below then reads
            // as its pivot.
            sticker.getMappedCenterPoint(stickerView.midPoint);
            // Scaling x by -1 about the centre mirrors the sticker horizontally. For example, with
            // centre x 100, a point at x 150 moves to 50 and y is unchanged. postScale applies
            // after the existing transform, so earlier rotation and translation are kept.
            sticker.matrix.postScale(-1.0f, 1.0f, stickerView.midPoint.x, stickerView.midPoint.y);
            // The flag is toggled rather than set, so two flips restore both the matrix and the
            // flag.
            sticker.flippedHorizontally = !sticker.flippedHorizontally;
            stickerView.invalidate();
        }
    }

    @Override
    public void onStickerUp(StickerView stickerView, MotionEvent event) {

    }

    /**
     * Returns its argument unchanged, and throws ClassCastException for anything that is not a
     * JSONObject.
     */
    @Override
    public final JSONObject f(Object function) {
        return (JSONObject) function;
    }

    @Override
    public Object c(JSONObject obj) {
        return obj;
    }

    /**
     * Loads the extractor class by name at runtime. It throws ClassNotFoundException if the class
     * is absent, ClassCastException if it is not a z1_2 subclass, and NoSuchMethodException if it
     * has no public no-argument constructor.
     */
    @Override
    public Constructor a() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(z1_2.class).getConstructor();
    }

    /**
     * Returns a one-element array: kind 3 gives d7_2 and every other kind gives da_2. The uri and
     * map are ignored.
     */
    @Override
    public z1_2[] i(Uri uri, Map map) {
        switch (this.kind) {
            case 3:
                return new z1_2[]{new d7_2()};
            default:
                return new z1_2[]{new da_2()};
        }
    }

    @Override
    public Resource transcode(Resource input, Options options) {
        byte[] data;
        // asReadOnlyBuffer gives an independent view, so position changes made here never move the
        // decoder's own buffer.
        ByteBuffer buffer = ((GifDrawable) input.get()).state.frameLoader.decoder.getData().asReadOnlyBuffer();
        AtomicReference bufferRef = ByteBufferUtil.BUFFER_REF;
        // The backing array is only reused when it exactly spans the buffer's contents.
        ByteBufferUtil.SafeArray abstractArrayByteBuffer;
        if (!buffer.isReadOnly() && buffer.hasArray()) {
            abstractArrayByteBuffer = new ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit());
        } else {
            abstractArrayByteBuffer = null;
        }
        // Reuse needs offset 0 and a limit equal to the array length, for example a 1000-byte
        // array with limit 1000. A limit of 900, or any non-zero offset, forces the copy below.
        if (abstractArrayByteBuffer != null && abstractArrayByteBuffer.offset == 0 && abstractArrayByteBuffer.limit == abstractArrayByteBuffer.data.length) {
            data = buffer.array();
        } else {
            // The copy takes bytes 0 up to limit from a fresh view whose position is reset, so a
            // partly read buffer still yields its full contents; for example, limit 1000 gives a
            // 1000-byte array.
            ByteBuffer readOnlyView = buffer.asReadOnlyBuffer();
            data = new byte[readOnlyView.limit()];
            readOnlyView.position(0);
            readOnlyView.get(data);
        }
        return new BytesResource(data);
    }

    @Override
    public void e_3(Object function) {
        // Case 9 sends ok1.d(11, null, null) to ym0, and cases 13 and 14 notify the app's own
        // listeners. Any unlisted kind treats the callback as m50, so a callback of another type
        // throws ClassCastException.
        switch (this.kind) {
            case 10:
                ((cj1) function).k();
                return;
            case 11:
                ((nh1) function).Z3();
                return;
            case 12:
                ((vp0) function).H();
                return;
            case 9:
                ((ym0) function).n(ok1.d(11, null, null));
                return;
            case 13:
                ((EventSource.Listener) function).onEvent();
                return;
            case 14:
                ((TaskListener) function).onTaskChanged();
                return;
            default:
                ((m50) function).f();
        }
    }

    /**
     * Kind 21 expects an AES-GCM type URL and every other kind an AES-CMAC one. Both branches
     * reject non-zero proto versions and take the variant and id requirement from keyData rather
     * than from the proto.
     */
    @Override
    public b_2 j(x52 keyData) throws GeneralSecurityException {
        ja2 variant = keyData.e;
        Integer idRequirement = keyData.f;
        xb2 value = keyData.c;
        String typeUrl = keyData.a;
        switch (this.kind) {
            case 21:
                l52 serialization = p32.a;
                if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    try {
                        t82 proto = t82.J(value, kc2.c);
                        if (proto.G() == 0) {
                            GcmParametersBuilder builderProxy = new GcmParametersBuilder(0);
                            builderProxy.setKeySize(proto.K().l());
                            // IV and tag sizes are not read from the proto; only the key size is,
                            // so defaults always apply to keys parsed here.
                            builderProxy.useDefaultIvSize();
                            builderProxy.useDefaultTagSize();
                            builderProxy.variant = p32.a(variant);
                            g22 parameters = builderProxy.build();
                            a22 keyBuilder = new a22();
                            keyBuilder.a = parameters;
                            keyBuilder.b = KeyBytes.copyFrom(proto.K().f());
                            keyBuilder.c = idRequirement;
                            return keyBuilder.a();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (md2 e) {
                        throw new GeneralSecurityException("Parsing AesGcmKey failed");
                    }
                }
                // This is reached only when the URL differs, and the IllegalArgumentException is
                // thrown outside the try, so it is not converted.
                throw new IllegalArgumentException("Wrong type URL in call to AesGcmProtoSerialization.parseKey");
            default:
                l52 serialization2 = j72.a;
                if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
                    try {
                        v72 proto2 = v72.J(value, kc2.c);
                        if (proto2.G() == 0) {
                            o62 builderProxy2 = new o62();
                            // The parameters take L().l() and K().G() from the proto, and L().f()
                            // below supplies the key bytes from the same L() field.
                            builderProxy2.a(proto2.L().l());
                            builderProxy2.b(proto2.K().G());
                            builderProxy2.c = j72.a(variant);
                            q62 parameters2 = builderProxy2.c();
                            k62 keyBuilder2 = new k62();
                            keyBuilder2.a = parameters2;
                            keyBuilder2.b = KeyBytes.copyFrom(proto2.L().f());
                            keyBuilder2.c = idRequirement;
                            return keyBuilder2.a();
                        }
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    } catch (md2 e2) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    } catch (IllegalArgumentException e3) {
                        throw new GeneralSecurityException("Parsing AesCmacKey failed");
                    }
                }
                throw new IllegalArgumentException("Wrong type URL in call to AesCmacProtoSerialization.parseKey");
        }
    }

    @Override
    public y02 k(y52 serialization) throws GeneralSecurityException {
        // Requires the KMS AEAD type URL, parses the template's value as ea2, and combines its K()
        // with the prefix converted from L() into a32 parameters.
        l52 parserReference = b32.a;
        q92 template = serialization.b;
        if (template.N().equals("type.googleapis.com/google.crypto.tink.KmsAeadKey")) {
            // It starts as null only for definite assignment; the catch always throws, so
            // keyFormat is non-null after the try.
            ea2 keyFormat = null;
            try {
                keyFormat = ea2.J(template.M(), kc2.c);
            } catch (md2 e) {
                // Unlike the key parsers, this keeps the parse exception as the cause.
                throw new GeneralSecurityException("Parsing KmsAeadKeyFormat failed: ", e);
            }
            return new a32(keyFormat.K(), b32.a(template.L()));
        }
        // The rejected URL is appended to the message so the error shows what arrived.
        throw new IllegalArgumentException("Wrong type URL in call to LegacyKmsAeadProtoSerialization.parseParameters: " + template.N());
    }
}
