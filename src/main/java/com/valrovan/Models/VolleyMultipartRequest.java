/*
 * Builds a multipart/form-data body for Volley. getBody writes each entry of getParams as a text
 * part, then each entry of getByteData as a file part, then the closing boundary. Subclasses
 * supply the parts by overriding those two methods. The raw NetworkResponse goes to the listener
 * unparsed, with cache headers taken from it.
 */
package com.valrovan.Models;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * Sends multipart/form-data: getParams() as text parts and getByteData() as file parts. The
 * listener gets the server's NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    /**
     * One boundary per request, taken from the creation time in ms. getBodyContentType and every
     * part must use this same value.
     */
    private final String boundary = "volley-" + System.currentTimeMillis();
    private Response.Listener<NetworkResponse> mListener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Text values are encoded with Volley's params encoding, and a null value becomes the
            // text "null" through String.valueOf.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    writePart(bos, "name=\"" + entry.getKey() + "\"", String.valueOf(entry.getValue()).getBytes(getParamsEncoding()));
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    writePart(bos, "name=\"" + entry.getKey() + "\"; filename=\"" + entry.getValue().fileName + "\"",
                            entry.getValue().content);
                }
            }
            // Writes the final delimiter. An IOException only prints its trace, and the bytes
            // written so far are still returned.
            bos.write(("--" + boundary + "--\r\n").getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    /**
     * Writes one part: delimiter line, Content-Disposition header, blank line, content, then CRLF.
     * For key name and value Ann, the part is the --boundary line, then Content-Disposition:
     * form-data; name="name", then an empty line, then Ann.
     */
    private void writePart(ByteArrayOutputStream bos, String disposition, byte[] content) throws IOException {
        bos.write(("--" + boundary + "\r\nContent-Disposition: form-data; " + disposition + "\r\n\r\n").getBytes("UTF-8"));
        bos.write(content);
        bos.write("\r\n".getBytes());
    }

    /**
     * The file parts, by part name. None by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    public class DataPart {
        private String fileName;
        private byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
