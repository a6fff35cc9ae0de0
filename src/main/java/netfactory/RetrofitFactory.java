package netfactory;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Converter;

/**
 * The API client's converter: fastjson reads the replies and writes the request beans.
 */
public class RetrofitFactory {

    public static Converter.Factory create() {
        return Retrofit2ConverterFactory.create();
    }
}
