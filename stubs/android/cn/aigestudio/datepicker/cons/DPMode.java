// Stand-in for the AigeStudio DatePicker's pick mode: only single-day picking is used.
package cn.aigestudio.datepicker.cons;

public enum DPMode {
    /**
     * Only SINGLE exists here; the library's DPMode also has MULTIPLE and NONE.
     */
    SINGLE
}
