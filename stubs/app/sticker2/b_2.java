// Stand-in for an internal of the Google Mobile Ads SDK (a key type), only so the merged classes compile.
package app.sticker2;

public interface b_2 {}
