package Modelo;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Each conversion marks the model as changed and notifies, so observers re-read moneda() or
 * euros(). EurosConvertidos passes "euros" as the argument.
 */
public class ModeloLogica extends Observable {
    
    //Atributos
    private final ModeloDAOJDBC jdbc;
    private final ArrayList<MonedaVO> monedas;
    private float euros;
    private float moneda;

    public ModeloLogica() {
        jdbc = new ModeloDAOJDBC();
        // Loaded once at construction, so later table changes are not seen. It is empty if the
        // query failed.
        monedas = jdbc.ObtenerListaMonedas();

    }
    
    public ArrayList<MonedaVO> ObtenerListaMonedas(){
        return monedas;
    }
    
    //Guarda la moneda en la tabla y, si se escribió, en la lista
    public boolean AñadirMoneda(MonedaVO moneda){
        if(jdbc.AñadirMoneda(moneda)){
            monedas.add(moneda);
            return true;
        }
        return false;
    }
    
    public void EurosConvertidos(float moneda,float multiplicador){
        // Example: moneda 15 with multiplicador 1.5 gives 15 / 1.5 = 10.
        euros = moneda / multiplicador;
        
        setChanged();
        notifyObservers("euros");
    }
    
    public void ConvertirEuros(float euros,float multiplicador){
        // Example: 10 euros with multiplicador 1.5 gives 15.
        moneda = euros * multiplicador;
        
        setChanged();
        notifyObservers();
    }
    
    public float moneda(){
        return moneda;
    }
    
    public float euros(){
        return euros;
    }
    
}
