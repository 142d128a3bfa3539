// Stand-in for Luban's filter (top.zibin.luban): false leaves the file at path uncompressed.
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
