package com.welmetec.lrp.sfm.nmr.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmetec.lrp.nfr.query.cbean.VDSInvoker;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Job 8: each charge query runs on the stand-in's database (the tests' own, see pom.xml). */
public class IchargeTest {

    private final Icharge charge = (Icharge) new VDSInvoker().create(Icharge.class);

    /** Charges of these titles, each given this instructor. */
    public static VDSCountryModel charges(String instructor, String... titles) {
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
            titles.add(row.getTitle() + "/" + row.getInstructor());
        }
        return titles;
    }

    private static String idOf(String title) throws Exception {
        try (Connection con = DriverManager.getConnection(System.getProperty("vds.url"));
                PreparedStatement st = con.prepareStatement("SELECT id FROM charge WHERE title = ?")) {
            st.setString(1, title);
            ResultSet rs = st.executeQuery();
            rs.next();
            return rs.getString(1);
        }
    }

    @Test
    public void theChargeQueriesReadAndChangeTheStoredCharges() throws Exception {
        assertEquals(2, charge.setCharge(charges("Ann", "Q-Java", "Q-SQL")).get("count"));
        assertTrue(titles(charge.getCharge()).containsAll(List.of("Q-Java/Ann", "Q-SQL/Ann")));
        assertEquals(List.of("Q-SQL/Ann"), titles(charge.getChargetitle("Q-SQL")));
        assertEquals(List.of("Q-Java/Ann"), titles(charge.getCharge(idOf("Q-Java"))));

        assertEquals(1, charge.updateCharge(charges("Bob", "Q-SQL")).get("count"));
        assertEquals(List.of("Q-SQL/Bob"), titles(charge.getChargetitle("Q-SQL")));

        assertEquals(1, charge.deleteCharge(charges(null, "Q-SQL")).get("count"));
        assertEquals(List.of(), titles(charge.getChargetitle("Q-SQL")));
        assertEquals(List.of("Q-Java/Ann"), titles(charge.getChargetitle("Q-Java")));
    }
}
