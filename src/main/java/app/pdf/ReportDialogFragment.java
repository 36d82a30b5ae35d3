/*
 * Dialog fragment that shows the report layout with a question number field and a message field.
 * On Send it launches an email chooser whose subject joins the app name, the upper-cased subject
 * and the PDF name, and whose body lists the page number, the question number and the message.
 * onCreateDialog fills the builder's AlertParams directly and looks up both EditText fields after
 * wiring the buttons. The listeners read those fields only when clicked, so by then the fields are
 * set.
 */
package app.pdf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentHostCallback;

import app.text.StringUtils;

import com.lorvavik.class9ncertsolutions.R;
import com.google.android.material.textfield.TextInputLayout;

public class ReportDialogFragment extends AppCompatDialogFragment {
    public EditText messageInput;
    public EditText questionNoInput;

    public int pageNo;
    public String pdfName;
    public String subject;

    /**
     * subject1 is not stored; the fourth argument becomes subject.
     */
    public ReportDialogFragment(int pageNo, String pdfName, String subject1, String subject) {
        this.pageNo = pageNo;
        this.pdfName = pdfName;
        this.subject = subject;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        // Inflated with no parent, since the dialog owns the view once it is set as mView.
        View dialogueView = inflater.inflate(R.layout.dialogue_report, null);
        TextInputLayout questionNo = dialogueView.findViewById(R.id.question_no_wrapper);
        TextInputLayout message = dialogueView.findViewById(R.id.message_wrapper);
        questionNo.setHint("Question No");
        message.setHint("Message");
        AlertController.AlertParams params = builder.P;
        params.mView = dialogueView;

        params.mNegativeButtonText = "Cancel";
        // AlertDialog buttons dismiss the dialog themselves, so Cancel needs no code.
        params.mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
            }
        };

        params.mPositiveButtonText = "Send";
        params.mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String questionNo = questionNoInput.getText().toString();
                String message = messageInput.getText().toString();
                // Errors are set only when both inputs are short. Question "1" with message
                // "hello" is rejected, but question "12" with an empty message is sent.
                if (questionNo.length() <= 1 && message.length() <= 5) {
                    questionNoInput.setError("You must Enter a valid Question No");
                    messageInput.setError("Message Body cannot be Empty");
                    Log.d("pdfName", pdfName);
                } else {
                    String mailto = "mailto:";
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse(mailto));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"reports@mail.example"});
                    // With subject "maths" and pdfName "ch1", this gives "Error in <app name>
                    // MATHS, ch1".
                    intent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.newBuilder("Error in ")
                            .append(getString(R.string.app_name)).append(" ")
                            .append(subject.toUpperCase()).append(", ")
                            .append(pdfName)
                            .toString());
                    String msg = "\nPage No: " + pageNo + "\n Question No: " + questionNo + "\n Message: " + message;
                    intent.putExtra(Intent.EXTRA_TEXT, msg);
                    Fragment fragment = ReportDialogFragment.this;
                    Intent chooser = Intent.createChooser(intent, "Choose an Email client :");
                    // Applies the same attachment check that Fragment.startActivity makes; request
                    // code -1 means no result is expected.
                    FragmentHostCallback host = fragment.mHost;
                    if (host == null) {
                        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
                    }
                    host.onStartActivityFromFragment(fragment, chooser, -1, null);
                }
            }
        };

        // These fields are assigned after the listeners are created but before the dialog can be
        // clicked.
        questionNoInput = dialogueView.findViewById(R.id.question_no);
        messageInput = dialogueView.findViewById(R.id.message);

        return builder.create();
    }
}
