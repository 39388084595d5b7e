package com.welmetec.lrp.nfr.query.cbean;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welmetec.lrp.nfr.query.annotation.FP;
import com.welmetec.lrp.nfr.query.annotation.VDS;

import java.io.InputStream;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the maker's named-query client and the query server behind it, neither served
 * here. create(type) gives a proxy of the interface; each call runs the query that the method's
 * VDS annotation names, taken from the tenant's definitions (tenant.properties beside this class),
 * on an embedded H2 database: the system property vds.url, else the file database ./nkldb.
 * FP arguments bind by their names; another argument goes to JSON, and the statement runs once
 * for each row of its lists. Rows come back in the return type's lists, read by Gson; a statement
 * that changes rows returns a Map of how many it changed, under "count", and of the id of the
 * last row written that the database reports (the new row's, for an insert), under "id".
 */
public class VDSInvoker implements InvocationHandler, Serializable {

    private static final Pattern PARAM = Pattern.compile(":(\\w+)");

    private final Gson gson = new Gson();

    public Object create(Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        VDS vds = method.getAnnotation(VDS.class);
        Properties queries = new Properties();
        try (InputStream in = VDSInvoker.class.getResourceAsStream(vds.tenant() + ".properties");
                Connection con = DriverManager.getConnection(System.getProperty("vds.url", "jdbc:h2:./nkldb"))) {
            queries.load(in);
            con.createStatement().execute(queries.getProperty("schema"));

            List<String> names = new ArrayList<>();
            Matcher m = PARAM.matcher(queries.getProperty(vds.name()));
            while (m.find()) {
                names.add(m.group(1));
            }
            JsonObject params = new JsonObject();
            List<JsonObject> rows = null;
            for (int i = 0; args != null && i < args.length; i++) {
                FP fp = fp(method.getParameterAnnotations()[i]);
                if (fp != null) {
                    params.add(fp.name(), gson.toJsonTree(args[i]));
                } else {
                    rows = new ArrayList<>();
                    for (JsonElement list : gson.toJsonTree(args[i]).getAsJsonObject().asMap().values()) {
                        if (list.isJsonArray()) {
                            for (JsonElement row : list.getAsJsonArray()) {
                                rows.add(row.getAsJsonObject());
                            }
                        }
                    }
                }
            }

            JsonArray found = new JsonArray();
            Map<String, Object> status = new HashMap<>();
            int count = 0;
            boolean query = false;
            try (PreparedStatement st = con.prepareStatement(m.replaceAll("?"), Statement.RETURN_GENERATED_KEYS)) {
                for (JsonObject row : rows == null ? Collections.singletonList(params) : rows) {
                    for (int i = 0; i < names.size(); i++) {
                        JsonElement value = row.get(names.get(i));
                        st.setString(i + 1, value == null || value.isJsonNull() ? null : value.getAsString());
                    }
                    query = st.execute();
                    if (query) {
                        found.addAll(read(st.getResultSet()));
                    } else {
                        count += st.getUpdateCount();
                        ResultSet made = st.getGeneratedKeys();
                        if (made.next()) {
                            status.put("id", made.getString(1));
                        }
                    }
                }
            }
            if (!query) {
                status.put("count", count);
                return status;
            }
            JsonObject result = gson.toJsonTree(method.getReturnType().getConstructor().newInstance()).getAsJsonObject();
            for (JsonElement list : result.asMap().values()) {
                if (list.isJsonArray()) {
                    list.getAsJsonArray().addAll(found);
                }
            }
            return gson.fromJson(result, method.getGenericReturnType());
        } catch (Exception e) {
            throw new IllegalStateException("query " + vds.name() + " failed", e);
        }
    }

    private static FP fp(Annotation[] annotations) {
        for (Annotation a : annotations) {
            if (a instanceof FP) {
                return (FP) a;
            }
        }
        return null;
    }

    private static JsonArray read(ResultSet rs) throws Exception {
        JsonArray rows = new JsonArray();
        ResultSetMetaData meta = rs.getMetaData();
        while (rs.next()) {
            JsonObject row = new JsonObject();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                row.addProperty(meta.getColumnLabel(i).toLowerCase(), rs.getString(i));
            }
            rows.add(row);
        }
        return rows;
    }
}
