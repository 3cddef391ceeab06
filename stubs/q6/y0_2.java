// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package q6;

public interface y0_2 { void d(); }
