/*
 * Contract for building a ParsedItem from one JSONObject with a ParseContext; implementations may
 * throw JSONException.
 */
package data.json;

import org.json.JSONException;
import org.json.JSONObject;

import parser.ParseContext;

public interface JsonDecoder {

   ParsedItem decode(ParseContext parseContext, JSONObject json) throws JSONException;
}
