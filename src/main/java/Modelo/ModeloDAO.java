package Modelo;

import java.util.ArrayList;

//Esta interfaz define el tipo de acciones que se pueden realizar en la base de datos
public interface ModeloDAO {
    /**
     * ModeloDAOJDBC returns an empty list from ObtenerListaMonedas when the query fails.
     */
    public ArrayList<MonedaVO> ObtenerListaMonedas();
    public boolean AñadirMoneda(MonedaVO moneda);
}
