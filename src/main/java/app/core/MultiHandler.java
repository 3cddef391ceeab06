/*
 * Bundles several unrelated callbacks into one object, and the int kind fixed at construction
 * picks the branch taken by the methods that switch on it. As a sticker tool handler, it ignores
 * touch-down and move, and on release turns the handled sticker's matrix back by its current angle
 * around the centre of its mapped bounds. As a Glide GIF encoder, it writes the drawable's raw
 * buffer to a file and requests the SOURCE strategy. The other methods do small jobs: create a
 * KeyPairGenerator, return a fixed array, dispatch a call by kind, assemble objects through
 * builder calls, or return their input unchanged.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;

import com.bumptech.glide.load.engine.Resource;

import com.google.android.gms.internal.ads.a72;
import com.google.android.gms.internal.ads.b72;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.e42;
import com.google.android.gms.internal.ads.f22;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.h62;
import com.google.android.gms.internal.ads.i50;
import com.google.android.gms.internal.ads.j02;
import com.google.android.gms.internal.ads.l1_2;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.m72;
import com.google.android.gms.internal.ads.m82;
import com.google.android.gms.internal.ads.m92;
import com.google.android.gms.internal.ads.mm0;
import com.google.android.gms.internal.ads.o32;
import com.google.android.gms.internal.ads.o52;
import com.google.android.gms.internal.ads.p52;
import com.google.android.gms.internal.ads.q82;
import com.google.android.gms.internal.ads.r91;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.rp0;
import com.google.android.gms.internal.ads.s42;
import com.google.android.gms.internal.ads.t22;
import com.google.android.gms.internal.ads.t3_2;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.ub2;
import com.google.android.gms.internal.ads.v12;
import com.google.android.gms.internal.ads.v62;
import com.google.android.gms.internal.ads.vc2;
import com.google.android.gms.internal.ads.w02;
import com.google.android.gms.internal.ads.x52;
import com.google.android.gms.internal.ads.xb2;
import com.google.android.gms.internal.ads.y22;
import com.google.android.gms.internal.ads.ya2;
import com.google.android.gms.internal.ads.z12;
import com.google.android.gms.internal.ads.z1_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Map;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.sticker2.b_2;
import app.tools.ToolIcon;

import com.Altator.women.Fashiondress.Editor.PhotoEditorView;

import n4.j_2;

import q6.y0_2;

import s6.t_2;


import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

/**
 * The no-argument constructor sets kind to 1, and 1 has no case in any switch here, so such an
 * instance always takes the default branches.
 */
public final class MultiHandler implements ToolIcon.Handler, ResourceEncoder<GifDrawable>, l1_2, d2_2, ro0, co0, gi1, p52, h62, s42, ya2 {

    // Selects the variant used by the switching methods
    public final int kind;

    public MultiHandler() {
        kind = 1;
    }

    /**
     * Any int is accepted; in each switch, a value without its own case falls to that switch's
     * default branch.
     */
    public MultiHandler(int i_id) {
        kind = i_id;
    }

    /**
     * Down and move events do nothing, so this tool acts only when the touch ends.
     */
    @Override public final void onActionDown(PhotoEditorView stickerView2, MotionEvent event) {}

    @Override public final void onActionMove(PhotoEditorView stickerView2, MotionEvent event) {}

    // Rotates the working matrix back by the current sticker's angle around the midpoint
    @Override
    public final void onActionUp(PhotoEditorView stickerView2, MotionEvent event) {
        // The working matrix starts from the sticker's matrix on each call, so the rotation below
        // sets the sticker upright instead of adding to its turn.
        Matrix matrix = new Matrix();
        matrix.set(stickerView2.handlingSticker.matrix);

        // Uses the negated angle of the current sticker; handlingSticker must be non-null here
        // or this throws.
        float rotation = - stickerView2.handlingSticker.getCurrentAngle();
        // The anchor is the centre of getMappedBounds(), so the sticker turns in place about that
        // point rather than about the matrix origin.
        PointF anchor	= new PointF(stickerView2.handlingSticker.getMappedBounds().centerX(), stickerView2.handlingSticker.getMappedBounds().centerY());
        // postRotate applies the turn after the existing transform; for example, a reported angle
        // of 30 gives a turn of -30 degrees about the anchor.
        matrix.postRotate(rotation, anchor.x, anchor.y);
        // The sticker is untouched until this copy, so an exception in the steps above leaves its
        // matrix as it was.
        stickerView2.handlingSticker.matrix.set(matrix);
    }

    /**
     * SOURCE matches encode(), which writes the GIF's original bytes rather than re-encoding
     * frames.
     */
    @Override
    public final com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(Options options) { return com.bumptech.glide.load.EncodeStrategy.SOURCE; }

    /**
     * A null provider uses the platform's default provider lookup; an unknown algorithm throws
     * NoSuchAlgorithmException either way.
     */
    @Override
    public final Object g(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null)
            return KeyPairGenerator.getInstance(algorithm);
        else
            return KeyPairGenerator.getInstance(algorithm, provider);
    }

    /**
     * Ignores both arguments and returns a new one-element array on each call.
     */
    @Override public final z1_2[] i(Uri uri, Map h_markers) { return new z1_2[]{ new t3_2() }; }

    @Override
    public final void e_3(Object id_res) {
        // kind selects the type id_res is cast to and the single call made on it: kinds 12 to 16
        // each have their own type, and any other kind casts to i50. An argument of the wrong type
        // throws ClassCastException.
        switch (kind) {
            default:
                ((i50) id_res).f(); return;
            case 16:
                ((y0_2) id_res).d(); return;
            case 15:
                ((rp0) id_res).x(); return;
            case 14:
                ((r91) id_res).V(); return;
            case 13:
                ((t_2) id_res).p4(); return;
            case 12:
                ((mm0) id_res).a(); return;
        }
    }

    @Override
    public final Object a_8() {
        // Kind 20 configures a new j_2 through three setter calls and its m field; every other
        // kind configures a new u20 through two setters and its m and l fields. Each branch then
        // returns what that object's final call produces.
        switch (kind) {
            case 20:
                j_2 key20_v1 = new j_2(0);
                key20_v1.b();
                key20_v1.d(32);
                key20_v1.e();

                key20_v1.m = f22.b;
                return key20_v1.f();

            default:
                u20 key = new u20(0);
                key.c(64);
                key.d(64);

                key.m = b72.b;
                key.l = a72.f;

                return key.g();
        }
    }

    @Override
    public final Object b_4(b_2 keyObject) throws GeneralSecurityException {
        // Kind 19 casts the argument to y22, then passes the result of w02.a(...).d() and the
        // bytes from its l field to a new e42. Every other kind casts to v62 and returns a new
        // m72. A mismatched argument throws ClassCastException.
        switch (kind) {
            case 19:
                y22 hybridKey = (y22) keyObject;
                o52 unused = t22.a;
                j02 hybridEncrypt = w02.a(hybridKey.k.a).d();
                byte[] outputPrefix = hybridKey.l.b();
                return new e42(hybridEncrypt, outputPrefix);

            default:
                v62 typedKey = (v62) keyObject;
                return new m72();
        }
    }

    /**
     * Copies k.b of the v12 argument into a new q82, then puts that q82 and the bytes from l.m()
     * into a new m82. It passes the result of a() on the built m82 to x52.a, together with the
     * AesEaxKey type URL, SYMMETRIC, o32.b(k.c) and the argument's n field.
     */
    @Override
    public final x52 b(b_2 keyObject) throws GeneralSecurityException {

        v12 chacha = (v12) keyObject;

        l52 unused = o32.a;

        // Set fields of AES-EAX key.
        vc2 eax = m82.H();

        z12 digestParams = chacha.k;
        vc2 digestEax = q82.H();
        // n() is called before each static setter writes into a builder's k field, here and before
        // both m82 writes below.
        digestEax.n();
        q82.K((q82) digestEax.k, digestParams.b);
        q82 digestEaxFinal = (q82)digestEax.l();

        eax.n();
        m82.N((m82) eax.k, digestEaxFinal);

        byte[] key = chacha.l.m();
        ub2 codes = xb2.B(key, 0, key.length);
        eax.n();
        m82.O((m82) eax.k, codes);

        return x52.a("type.googleapis.com/google.crypto.tink.AesEaxKey", ((m82) eax.l()).a(), m92.SYMMETRIC,
                o32.b(chacha.k.c), chacha.n);
    }

    @Override
    public final boolean encode(Resource<GifDrawable> resource, File filePath, Options options) {
        // Returns false only when writing throws IOException, and logs a warning only if the
        // GifEncoder tag allows WARN. The read-only view has its own position, so the drawable's
        // buffer position is not moved.
        boolean success = true;
        try {
            GifDrawable drawable = resource.get();
            com.bumptech.glide.util.ByteBufferUtil.toFile(drawable.getBuffer().asReadOnlyBuffer(), filePath);
        }
        catch (IOException e) {
            success = false;
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
        }

        return success;
    }

    /**
     * Returns its input unchanged; for example, 1500 gives 1500.
     */
    @Override
    public final long m(long frame) { return frame; }
}
