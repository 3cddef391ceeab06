package editor;

import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.Altator.women.Fashiondress.R;

/** OK of the paint page's colour dialog: the mixed red, green and blue become the stroke colour. */
public final class OkColorClickListener implements View.OnClickListener {
    public final PaintFragment fragment;

    public OkColorClickListener(PaintFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        int color = Color.rgb(channel(R.id.seek_edit_red), channel(R.id.seek_edit_green), channel(R.id.seek_edit_blue));
        fragment.paintView.setBrushColor(color);
        fragment.onStrokeColorChanged();
        fragment.colorDialog.dismiss();
    }

    private int channel(int id) {
        return ((SeekBar) fragment.colorDialog.findViewById(id)).getProgress();
    }
}
