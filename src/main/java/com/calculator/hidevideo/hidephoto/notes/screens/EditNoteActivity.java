/*
 * Runs the screen for writing a new note or editing an existing one, on top of the lock-protected
 * base activity. The constructor takes the shared NoteActionDispatcher. onCreate checks and binds
 * the layout's views, picks a starting colour, then reads the IS_EDIT intent extra: for a new note
 * the save button gets an ActionClickListener, for an edit the fields are filled from the
 * dispatcher's pendingNote and the save button gets a MultiActionClickListener carrying that note.
 * setColor updates selectedColor from the tapped colour button, validateTitle rejects an empty
 * title, and saveNote builds a timestamped Note and hands it to the dispatcher with action code 1.
 */
package com.calculator.hidevideo.hidephoto.notes.screens;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ActionClickListener;
import app.ui.binding.FileActivityBinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import app.ui.binding.LockLayoutBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calculator.hidevideo.hidephoto.BaseLockActivity;
import com.calculator.hidevideo.hidephoto.MultiActionClickListener;
import com.calculator.hidevideo.hidephoto.MultiFocusListener;
import com.calculator.hidevideo.hidephoto.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.Note;

import app.notes.NoteActionDispatcher;

public final class EditNoteActivity extends BaseLockActivity {

    public static final int DEFAULT_KEY = 0;
    public FloatingActionButton saveNoteFab;
    public TextInputEditText titleInput;
    public TextInputEditText valueInput;
    public TextInputLayout titleInputLayout;
    /**
     * Same object as NoteActionDispatcher.instance, set before onCreate, so this screen reads
     * pendingNote from, and sends notes to, the dispatcher other screens use.
     */
    public final NoteActionDispatcher noteEditor;
    public FileActivityBinding binding;
    /**
     * Boxed and null until onCreate sets the colorNote0 default; afterwards it holds the edited
     * note's colour or the last colour picked in setColor.
     */
    public Integer selectedColor;

    /**
     * Creates the shared NoteActionDispatcher if no screen has done so yet, then keeps a reference to it.
     */
    public EditNoteActivity() {
        super();
        if (NoteActionDispatcher.instance == null) {
            NoteActionDispatcher.instance = new NoteActionDispatcher();
        }
        NoteActionDispatcher editor = NoteActionDispatcher.instance;
        Intrinsics.checkNotNull(editor);
        this.noteEditor = editor;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout and bind its child views; a missing child ends in an exception below.
        View root = getLayoutInflater().inflate(R.layout.activity_new_note, null, false);
        // missingId is moved to each view's ID before that view's lookup, so the exception below
        // names the first view that is absent. If color3 is missing, for example, the message
        // names R.id.color3.
        int missingId = R.id.color1;
        FloatingActionButton color1 = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.color1);
        if (color1 != null) {
            missingId = R.id.color2;
            FloatingActionButton color2 = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.color2);
            if (color2 != null) {
                missingId = R.id.color3;
                FloatingActionButton color3 = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.color3);
                if (color3 != null) {
                    missingId = R.id.frBack;
                    FrameLayout frBack = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frBack);
                    if (frBack != null) {
                        missingId = R.id.frEdit;
                        FrameLayout frEdit = (FrameLayout) ViewBindings.findChildViewById(root, R.id.frEdit);
                        if (frEdit != null) {
                            missingId = R.id.lockScreen;
                            View lockScreenView = ViewBindings.findChildViewById(root, R.id.lockScreen);
                            if (lockScreenView != null) {
                                LockLayoutBinding lockScreen = LockLayoutBinding.bind(lockScreenView);
                                missingId = R.id.new_note;
                                TextView newNoteTitle = (TextView) ViewBindings.findChildViewById(root, R.id.new_note);
                                if (newNoteTitle != null) {
                                    missingId = R.id.new_note_layout;
                                    ConstraintLayout newNoteLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.new_note_layout);
                                    if (newNoteLayout != null) {
                                        missingId = R.id.rlHeader;
                                        RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rlHeader);
                                        if (header != null) {
                                            missingId = R.id.saveNote;
                                            FloatingActionButton saveNote = (FloatingActionButton) ViewBindings.findChildViewById(root, R.id.saveNote);
                                            if (saveNote != null) {
                                                missingId = R.id.textInputLayout;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.textInputLayout);
                                                if (textInputLayout != null) {
                                                    missingId = R.id.textInputLayout2;
                                                    TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.textInputLayout2);
                                                    if (textInputLayout2 != null) {
                                                        missingId = R.id.title_input;
                                                        // No cast is written here; the generic
                                                        // findChildViewById takes its return type from the
                                                        // variable.
                                                        TextInputEditText titleInputView = ViewBindings.findChildViewById(root, R.id.title_input);
                                                        if (titleInputView != null) {
                                                            missingId = R.id.value_input;
                                                            // value_input is only checked for presence: it is
                                                            // not passed to the binding, and valueInput is
                                                            // fetched by findViewById after setContentView.
                                                            if (ViewBindings.findChildViewById(root, R.id.value_input) != null) {
                                                                FrameLayout rootLayout = (FrameLayout) root;
                                                                binding = new FileActivityBinding(rootLayout, color1,
                                                                        color2, color3, frBack, frEdit, lockScreen,
                                                                        newNoteTitle, newNoteLayout, header, saveNote,
                                                                        textInputLayout, textInputLayout2,
                                                                        titleInputView);
                                                                setContentView(rootLayout);

                                                                titleInput = findViewById(R.id.title_input);
                                                                valueInput = findViewById(R.id.value_input);
                                                                titleInputLayout = findViewById(R.id.textInputLayout);
                                                                saveNoteFab = findViewById(R.id.saveNote);
                                                                // getColor resolves the colour resource to an ARGB
                                                                // int, boxed into selectedColor as the starting
                                                                // colour for a new note.
                                                                selectedColor = getColor(R.color.colorNote0);

                                                                // Without the IS_EDIT extra the screen creates a new
                                                                // note; with it, fields are filled from
                                                                // NoteActionDispatcher.pendingNote, which must then be
                                                                // non-null.
                                                                if (!getIntent().getBooleanExtra("com.example.notes.IS_EDIT",
                                                                        false)) {
                                                                    // New-note path: ActionClickListener with index 2
                                                                    // handles the save tap.
                                                                    saveNoteFab.setOnClickListener(new ActionClickListener(this, 2));
                                                                } else {
                                                                    Note editingNote = noteEditor.pendingNote;
                                                                    // checkNotNull throws a NullPointerException here if
                                                                    // no pending note was set before this screen opened.
                                                                    Intrinsics.checkNotNull(editingNote);
                                                                    Integer color = editingNote.color;
                                                                    // The note's colour replaces the colorNote0 default,
                                                                    // so it changes again only if setColor runs later.
                                                                    selectedColor = color;
                                                                    ((TextView) findViewById(R.id.new_note)).setText(R.string.edit_note);
                                                                    // The heading above has switched to the edit_note
                                                                    // string; the title and body fields now start with
                                                                    // the note's stored text.
                                                                    titleInput.setText(editingNote.title);
                                                                    valueInput.setText(editingNote.value);

                                                                    // The listener receives the note object itself, with
                                                                    // index 2 choosing its action.
                                                                    saveNoteFab.setOnClickListener(new MultiActionClickListener(2, this,
                                                                            editingNote));
                                                                }

                                                                // Both branches share the focus listener and the
                                                                // initial focus on the title field, so these run
                                                                // after the branch.
                                                                titleInput.setOnFocusChangeListener(new MultiFocusListener(this, 2));
                                                                titleInput.requestFocus();
                                                                // The lock overlay is set up last, with a fresh
                                                                // LockLayoutBinding over the root in
                                                                // binding.toolbarInclude.
                                                                initLockScreen(LockLayoutBinding.bind(binding.toolbarInclude.getRoot()));
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns true when the title field holds any text, and false, with an error shown on
     * titleInputLayout, when it is empty.
     */
    public final boolean validateTitle() {
        AppCompatEditText titleField = titleInput;
        // titleInput is null only before onCreate has set it;
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached.
        if (titleField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titleInput");
            throw null;
        } else if (String.valueOf(titleField.getText()).length() == 0) {
            titleInputLayout.setError("Title can't be empty!");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets each field on a fresh Note, stamps time with System.currentTimeMillis (milliseconds
     * since the epoch), then passes it to the dispatcher with action code 1 before calling
     * onBackPressed. The color argument is a plain int, unlike the boxed selectedColor field.
     */
    public final void saveNote(int color, String title, String value) {
        Note displayNote = new Note();
        displayNote.title = title;
        displayNote.value = value;
        displayNote.color = color;
        displayNote.time = System.currentTimeMillis();

        noteEditor.applyAction(displayNote, 1);
        this.onBackPressed();
    }

    /**
     * The view argument is used only for the non-null check, which throws if it is null; the
     * method then calls onBackPressed.
     */
    public final void back(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        onBackPressed();
    }

    /**
     * Clears the icon on all three colour buttons first, so at most one check mark shows, on the
     * button just tapped. Example: tapping color2 clears all three icons, stores color2's default
     * tint colour in selectedColor and shows the done icon on color2 only.
     */
    public final void setColor(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((FloatingActionButton) findViewById(R.id.color1)).setImageDrawable(null);
        ((FloatingActionButton) findViewById(R.id.color2)).setImageDrawable(null);
        ((FloatingActionButton) findViewById(R.id.color3)).setImageDrawable(null);
        // The tapped view must be a FloatingActionButton with a background tint; otherwise the
        // cast or the tint check below throws.
        FloatingActionButton button = (FloatingActionButton) view;
        ColorStateList tintList = button.getBackgroundTintList();
        Intrinsics.checkNotNull(tintList);
        // getDefaultColor returns the tint used for the default state, which becomes the chosen
        // note colour.
        int color = tintList.getDefaultColor();
        selectedColor = color;
        Drawable doneIcon = getDrawable(R.drawable.ic_outline_done);
        button.setImageDrawable(doneIcon);
    }

    /**
     * Shows the lock overlay held in binding.toolbarInclude; binding is set only in onCreate, so
     * this needs onCreate to have run.
     */
    @Override
    public final void lockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay with GONE, which also removes it from layout measurement.
     */
    @Override
    public final void unlockNow() {
        binding.toolbarInclude.getRoot().setVisibility(View.GONE);
    }
}
