// Stand-in for the support library's OnCommitContentListener.
package inputsupport;

public interface ContentCommitListener {
    boolean commitContent(InputContentData data, int flags, android.os.Bundle opts);
}
