/*
 * Reports input-connection events to a listener: extracted text tagged with an int token,
 * selection changes as old and new offsets, and batch-edit bracketing.
 */
package id.lorvalio.everboard.core.input;

import android.view.inputmethod.ExtractedText;

public interface InputConnectionCallbacks {
   void onExtractedTextUpdated(int token, ExtractedText text);

   void onBatchEditStart();

   void onSelectionUpdated(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd);

   void onBatchEditEnd();

   void onInputFinished();
}
