/*
 * Receives what an input method sends to an editor, whether raw key presses, an int action code, a
 * list of Compose EditCommands, or a new ImeAction.
 */
package id.lorvalio.everboard.core.input;

import android.view.KeyEvent;

import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.ImeAction;

import java.util.List;

public interface ImeEventListener {
   void onKeyEvent(KeyEvent event);

   void onEditorAction(int actionCode);

   /**
    * The wildcard lets callers pass a list typed to any EditCommand subtype.
    */
   void onEditCommands(List<? extends EditCommand> commands);

   void onImeActionUpdate(ImeAction action);
}
