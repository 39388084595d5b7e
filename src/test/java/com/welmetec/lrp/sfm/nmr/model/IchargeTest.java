/*
 * Runs the Icharge queries end to end through a VDSInvoker proxy. It inserts two charges, reads
 * them back in three ways (all rows, by title, by id), renames one, then deletes it, checking the
 * change count each statement returns. charges() and titles() build and flatten VDSCountryModel
 * values, and NMRCBeanTest reuses charges().
 */
package com.welmetec.lrp.sfm.nmr.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Each charge query runs on the stand-in's database (the tests' own, see pom.xml). */
public class IchargeTest {

    /**
     * The proxy runs each Icharge method as the query named on it; every test instance gets its
     * own proxy.
     */
    private final Icharge charge = (Icharge) new VDSInvoker().create(Icharge.class);

    /** Charges of these titles, each given this instructor. */
    public static VDSCountryModel charges(String instructor, String... titles) {
        // With no titles the model is empty; a null instructor is left out of the JSON and so
        // binds as SQL NULL.
        VDSCountryModel model = new VDSCountryModel();
        for (String title : titles) {
            Chargedetailreport1 row = new Chargedetailreport1();
            row.setTitle(title);
            row.setInstructor(instructor);
            model.getChargedetailreport1().add(row);
        }
        return model;
    }

    private static List<String> titles(VDSCountryModel model) {
        List<String> titles = new ArrayList<>();
        for (Chargedetailreport1 row : model.getChargedetailreport1()) {
            // Joins the two columns as title/instructor, e.g. Q-SQL/Ann, so one string checks
            // both.
            titles.add(row.getTitle() + "/" + row.getInstructor());
        }
        return titles;
    }

    @Test
    public void theChargeQueriesReadAndChangeTheStoredCharges() {
        Map<?, ?> made = charge.setCharge(charges("Ann", "Q-Java", "Q-SQL"));
        // The insert runs once per row, so the counts add up to 2. "id" keeps the key of the last
        // row written, Q-SQL, which the getCharge(id) check below confirms.
        assertEquals(2, made.get("count"));
        String id = (String) made.get("id");
        // containsAll rather than equals, because the database can still hold rows from other
        // tests or runs.
        assertTrue(titles(charge.getCharge()).containsAll(List.of("Q-Java/Ann", "Q-SQL/Ann")));
        assertEquals(List.of("Q-SQL/Ann"), titles(charge.getChargetitle("Q-SQL")));
        assertEquals(List.of("Q-SQL/Ann"), titles(charge.getCharge(id)));

        VDSCountryModel renamed = charges("Bob", "Q-SQL2");
        renamed.getChargedetailreport1().get(0).setId(id);
        assertEquals(1, charge.updateCharge(renamed).get("count"));
        assertEquals(List.of("Q-SQL2/Bob"), titles(charge.getCharge(id)));

        // The row passed carries only a title; a count of 1 and the Q-Java check show that only
        // Q-SQL2 went.
        assertEquals(1, charge.deleteCharge(charges(null, "Q-SQL2")).get("count"));
        assertEquals(List.of(), titles(charge.getChargetitle("Q-SQL2")));
        assertEquals(List.of("Q-Java/Ann"), titles(charge.getChargetitle("Q-Java")));
    }
}
