package com.app.twoway.survey;

import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.app.twoway.AppHarness;
import com.app.twoway.R;
import com.app.twoway.activity.MainTabViewActivity;
import com.app.twoway.activity.SurveyActivity;
import com.app.twoway.adapter.SurveyPagerAdapter;
import com.app.twoway.data.NavigationConstant;
import com.app.twoway.report.ReportScreens;
import com.app.twoway.widget.CustomViewPagerForSurvey;

/** Steps the survey tests share: the surveys list and the page of the question showing. */
final class SurveyScreens {

    private SurveyScreens() {
    }

    static MainTabViewActivity openSurveys() {
        MainTabViewActivity main = ReportScreens.openFromMenu(NavigationConstant.KEY_SURVEYS, () -> true);
        AppHarness.waitUntil("the surveys", () -> ReportScreens.listTexts(surveyList(main)).contains("Uniform survey 2023"));
        return main;
    }

    static ListView surveyList(MainTabViewActivity main) {
        return main.findViewById(R.id.container).findViewById(R.id.list);
    }

    /** The page of the question showing, once the pager has laid it out. */
    static View page(SurveyActivity survey) {
        CustomViewPagerForSurvey pager = survey.findViewById(R.id.custom_viewpager_survey);
        View[] found = new View[1];
        AppHarness.waitUntil("the question page", () -> {
            Object question = ((SurveyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            for (int i = 0; i < pager.getChildCount(); i++) {
                View child = pager.getChildAt(i);
                if (question != null ? child.getTag() == question : child.findViewById(R.id.submit_survey) != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The check box of the option with the given text on the page. */
    static CheckBox option(View page, String text) {
        ViewGroup options = page.findViewById(R.id.radio_container);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (options.getChildAt(i) instanceof CheckBox && text.contentEquals(((CheckBox) options.getChildAt(i)).getText())) {
                return (CheckBox) options.getChildAt(i);
            }
        }
        fail("no option " + text + " in " + AppHarness.texts(page));
        return null;
    }
}
