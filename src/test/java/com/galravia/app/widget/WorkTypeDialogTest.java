/*
 * Opens WorkTypeDialog on a plain activity, with single choice as the order form uses it and
 * multiple choice as my info uses it. The six work types come from the server, so each test waits
 * for six rows before tapping. Each submit passes the chosen types to the listener, which appends
 * them to submitted for the assertions. Single choice keeps only the last tap; multiple choice
 * stops at three.
 */
package com.galravia.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.galravia.app.AppTest;
import com.galravia.app.R;
import com.galravia.app.data.entity.WorkTypeEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * WorkTypeDialog built as the order form (single choice) and my info (multiple choice) build it.
 * The screen is tall enough for the dialog (half its height) to show all six rows.
 */
@Config(qualifiers = "h1000dp")
public class WorkTypeDialogTest extends AppTest {

    /**
     * Each submit appends one list, so index 0 is the first submit of the test.
     */
    private final List<List<WorkTypeEntity>> submitted = new ArrayList<>();

    private WorkTypeDialog open(boolean singleChoice) {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        WorkTypeDialog dialog = new WorkTypeDialog(activity, singleChoice).build();
        dialog.setOnSubmitListener(submitted::add);
        dialog.show();
        // The dialog loads its rows asynchronously, so the wait is for all six.
        waitFor(() -> dialog.recycleView.getChildCount() == 6);
        return dialog;
    }

    private void tapRow(WorkTypeDialog dialog, int position) {
        click(dialog.recycleView.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsServedWorkTypesAndHandsTheChosenOneOn() {
        WorkTypeDialog dialog = open(true);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            names.add(((TextView) dialog.recycleView.getChildAt(i).findViewById(R.id.txt_work_name)).getText().toString());
        }
        assertEquals(Arrays.asList("水电", "泥瓦", "木工", "油漆", "拆改", "安装"), names);
        // In single choice the second tap replaces the first, so only position 3 is submitted.
        tapRow(dialog, 1);
        tapRow(dialog, 3);
        click(dialog.txtSubmit);
        assertEquals(1, submitted.get(0).size());
        assertEquals("油漆", submitted.get(0).get(0).getName());
        // Submitting dismisses the dialog, so its body is no longer shown.
        assertFalse(dialog.lyBody.isShown());
    }

    @Test
    public void multipleChoiceRefusesAFourth() {
        WorkTypeDialog dialog = open(false);
        // The fourth tap is refused with a toast, so the first three remain chosen, the last of
        // them at position 2.
        for (int i = 0; i < 4; i++) {
            tapRow(dialog, i);
        }
        assertEquals("最多选择3个工种。", ShadowToast.getTextOfLatestToast());
        click(dialog.txtSubmit);
        assertEquals(3, submitted.get(0).size());
        assertEquals("木工", submitted.get(0).get(2).getName());
    }
}
