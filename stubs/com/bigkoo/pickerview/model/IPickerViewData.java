// Stand-in for PickerView's IPickerViewData (com.bigkoo.pickerview; library not served by any registry
// here): an option that gives the picker its own text.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
