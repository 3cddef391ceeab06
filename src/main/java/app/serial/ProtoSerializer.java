/*
 * Bundles unrelated callback implementations in one final class. The `kind` value, fixed at
 * construction, picks the branch that `e_3` and `k` take, and the class holds no other state apart
 * from the static `instance`. `connectClient` builds a holder, a result and two listeners that
 * share them, then creates and starts the client under the holder's lock. The key routines `d`,
 * `j` and `k` follow one pattern: check or set a fixed type URL string, parse the serialized
 * bytes, reject any version other than 0, and rebuild a key or parameters object through builder
 * calls.
 */
package app.serial;

import ads.AdServices;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.internal.ads.a30;
import com.google.android.gms.internal.ads.a72;
import com.google.android.gms.internal.ads.b72;
import com.google.android.gms.internal.ads.cj1;
import com.google.android.gms.internal.ads.co0;
import com.google.android.gms.internal.ads.d2_2;
import com.google.android.gms.internal.ads.d92;
import com.google.android.gms.internal.ads.e82;
import com.google.android.gms.internal.ads.f32;
import com.google.android.gms.internal.ads.g32;
import com.google.android.gms.internal.ads.g40;
import com.google.android.gms.internal.ads.g42;
import com.google.android.gms.internal.ads.gd2;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.gl;
import com.google.android.gms.internal.ads.gy;
import com.google.android.gms.internal.ads.h92;
import com.google.android.gms.internal.ads.hl;
import com.google.android.gms.internal.ads.i12;
import com.google.android.gms.internal.ads.i32;
import com.google.android.gms.internal.ads.j52;
import com.google.android.gms.internal.ads.ja2;
import com.google.android.gms.internal.ads.k6_2;
import com.google.android.gms.internal.ads.kc2;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.l52;
import com.google.android.gms.internal.ads.m42;
import com.google.android.gms.internal.ads.m52;
import com.google.android.gms.internal.ads.ma2;
import com.google.android.gms.internal.ads.md2;
import com.google.android.gms.internal.ads.mp0;
import com.google.android.gms.internal.ads.n32;
import com.google.android.gms.internal.ads.n72;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.p92;
import com.google.android.gms.internal.ads.pl_2;
import com.google.android.gms.internal.ads.q12;
import com.google.android.gms.internal.ads.q92;
import com.google.android.gms.internal.ads.ro0;
import com.google.android.gms.internal.ads.u20;
import com.google.android.gms.internal.ads.x52;
import com.google.android.gms.internal.ads.y02;
import com.google.android.gms.internal.ads.y52;
import com.google.android.gms.internal.ads.z1_2;

import crypto.SecretBytes;

import java.security.GeneralSecurityException;
import java.util.Map;

import media.BitmapHolder;

import org.json.JSONObject;

import debug.DebugLog;

/**
 * The default constructor gives kind 0, so `e_3` releases a `BitmapHolder` and `k` parses HMAC
 * parameters.
 */
public final class ProtoSerializer implements d2_2, a30, ro0, co0, gy, gi1, gd2, tasks.ValueExtractor, m52, j52, p42 {
    // Selects which behaviour the shared callbacks e_3 and k perform
    public final int kind;

    public ProtoSerializer() {
        kind = 0;
    }

    public ProtoSerializer(int i) {
        kind = i;
    }

    /**
     * Created with kind 0 by `ShortBufferReader`'s constructor when it is still null.
     */
    public static ProtoSerializer instance;

    /**
     * The same holder and `kl` result are handed to both listeners. The client is stored in
     * `holder.a` and started with `q()` while holding `holder.c`, and that same `kl` is returned.
     */
    public static final kl connectClient(Context context, hl request) {
        pl_2 holder = new pl_2(context);
        kl result = new kl(holder);
        nl callbacks = new nl(holder, request, result);
        ol failureListener = new ol(holder, result);
        synchronized (holder.c) {
            holder.a = new gl(context, AdServices.instance.looperProvider.getLooper(), callbacks, failureListener);
            holder.a.q();
            return result;
        }
    }

    @Override
    public final z1_2[] i(Uri uri, Map map) {
        // Ignores the uri and map and returns a fresh one-element array on every call.
        return new z1_2[]{new com.google.android.gms.internal.ads.k6_2(0)};
    }

    /**
     * Does nothing with the message or the throwable.
     */
    @Override
    public final void a(String s, Throwable th) {
    }

    @Override
    public final Object extractValue(tasks.PendingTask requestBuilder) {
        return requestBuilder.getResult();
    }

    @Override
    public final void f(Throwable th, String msg, float f) {
    }

    @Override
    public final Object c(JSONObject obj) {
        return new com.google.android.gms.internal.ads.g40(obj);
    }

    /**
     * The input must be an `f32`, or the cast throws `ClassCastException`. Fills a builder with
     * the fixed `KmsEnvelopeAeadKey` type URL, a value from `g32.b(method)` and one from
     * `g32.c(method.a)`, then wraps the built `q92` in a `y52`.
     */
    @Override
    public final y52 d(i12 input) throws GeneralSecurityException {
        f32 method = (f32) input;
        l52 hkdfAeadKeyFormat = g32.a;
        p92 builder = q92.G();
        builder.p("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
        builder.q(g32.b(method).a());
        builder.o(g32.c(method.a));
        return y52.a((q92) builder.l());
    }

    /**
     * Kinds 8, 9 and 10 each call their own method on the input. Every other kind, including 0,
     * casts the input to `BitmapHolder` and releases it, so a mismatched input type throws
     * `ClassCastException`.
     */
    @Override
    public final void e_3(Object input) {
        switch (kind) {
            case 8:
                ((lifecycle.Releasable) input).release();
                return;
            case 9:
                ((cj1) input).d();
                return;
            case 10:
                ((com.google.android.gms.internal.ads.mp0) input).k();
                return;
        }
        ((BitmapHolder) input).release();
    }

    /**
     * Any type URL other than `XChaCha20Poly1305Key` throws `IllegalArgumentException` rather than
     * `GeneralSecurityException`. The key is rebuilt from `value.e` mapped through `g42.a`, the
     * parsed key bytes as `SecretBytes`, and `value.f`.
     */
    @Override
    public final keys.CryptoKey j(x52 value) throws GeneralSecurityException {
        l52 serializer = g42.a;
        String type_url = value.a;
        if (!type_url.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        }

        try {
            ma2 xchacha_key = com.google.android.gms.internal.ads.ma2.J(value.c, com.google.android.gms.internal.ads.kc2.c);
            // A payload that parses to version 1 fails here even though its type URL matched.
            if (xchacha_key.G() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }

            return i32.b(g42.a(value.e), SecretBytes.fromBytes(xchacha_key.K().f()), value.f);
        } catch (com.google.android.gms.internal.ads.md2 e) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    /**
     * Kind 17 parses AesCtrHmacAead parameters, and any other kind parses Hmac parameters. Both
     * paths reject a wrong type URL with `IllegalArgumentException` naming the received URL, wrap
     * parse errors in `GeneralSecurityException` with the cause, and reject a nonzero version.
     */
    @Override
    public final y02 k(y52 value) throws GeneralSecurityException {
        com.google.android.gms.internal.ads.q92 key_proto = value.b;
        e82 param;
        h92 param2;
        com.google.android.gms.internal.ads.u20 params;

        switch (kind) {
            case 17:
                l52 deserializer = n32.a;
                String type_url = key_proto.N();
                if (!type_url.equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ".concat(String.valueOf(key_proto.N())));
                }
                try {
                    param = e82.I(key_proto.M(), kc2.c);
                } catch (md2 e) {
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
                }

                if (param.K().H() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }

                // Two values come from the `J()` sub-message and two from `K()`. The hash is
                // mapped by `n32.a` and the output prefix type by `n32.b`, and `e()` then
                // assembles the parameters.
                q12 params2 = new q12();
                params2.a(param.J().G());
                params2.b(param.K().G());
                params2.c(param.J().K().G());
                params2.d(param.K().M().G());
                params2.e = n32.a(param.K().M().H());
                params2.f = n32.b(key_proto.L());
                return params2.e();
            default:
                m42 serializer2 = n72.a;
                String type_url2 = key_proto.N();
                if (!type_url2.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseParameters: ".concat(String.valueOf(key_proto.N())));
                }
                try {
                    param2 = h92.L(key_proto.M(), kc2.c);
                } catch (md2 e) {
                    throw new GeneralSecurityException("Parsing HmacParameters failed: ", e);
                }
                // Only version 0 passes, and the message includes the version that was found.
                if (param2.H() != 0) {
                    throw new GeneralSecurityException(DebugLog.concat("Parsing HmacParameters failed: unknown Version ", param2.H()));
                }
                
                params = new u20(0);
                params.c(param2.G());
                params.d(param2.M().G());
                // The hash algorithm and output prefix enums are translated through `n72.b` and
                // `n72.a` before `g()` builds the result.
                d92 hash_algo = param2.M().H();
                a72 hash_type_enum = (a72) n72.b.b(hash_algo);
                params.l = hash_type_enum;
                com.google.android.gms.internal.ads.ja2 output_prefix_type = key_proto.L();
                b72 output_prefix_type_enum = (b72) n72.a.b(output_prefix_type);
                params.m = output_prefix_type_enum;
                return params.g();
        }
    }
}
