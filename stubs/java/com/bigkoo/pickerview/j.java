// Stand-in for pickerview's TimePickerView.OnTimeSelectListener (com.bigkoo:pickerview, not served), under the
// obfuscated name the app imports.
package com.bigkoo.pickerview;

import java.util.Date;

public interface j {
    void onTimeSelect(Date date);
}
