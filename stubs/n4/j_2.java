// Stand-in for an internal of the Google Mobile Ads SDK, only so the merged classes compile.
package n4;

public class j_2 { public Object m; public j_2(int i) {} public void b() {} public void d(int i) {} public void e() {} public Object f() { return null; } }
