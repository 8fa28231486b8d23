// Stand-in for Luban's CompressionPredicate, written from the app's calls: false leaves the file as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
