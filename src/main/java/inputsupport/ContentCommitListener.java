/*
 * One callback; an implementation reads the content through InputContent and reports the outcome
 * as a boolean.
 */
package inputsupport;

import android.os.Bundle;

/**
 * Takes content that an input method commits.
 */
public interface ContentCommitListener {

    boolean commitContent(InputContent content, int flags, Bundle bundle);
}
