// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package s6;

public interface t_2 { void p4(); }
