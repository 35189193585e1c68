/*
 * Adds the report success callback to the BaseView calls.
 */
package common.chat.core.mvp.report;

import lib.base.core.view.BaseView;

public interface ReportView extends BaseView {
    void onReportSubmitted();
}
