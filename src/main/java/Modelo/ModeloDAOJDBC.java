package Modelo;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

/**
 * Reads the nombre and multiplicador columns of table monedas through ConexionJDBC.
 */
public class ModeloDAOJDBC implements ModeloDAO {
    
    //Atributos
    private ConexionJDBC conexion;
    private Statement stmt;
    private String sentencia;
    private ArrayList<MonedaVO> monedas;
    private MonedaVO moneda;
    
    public ModeloDAOJDBC(){
        conexion = new ConexionJDBC();
        monedas = new ArrayList<>();
    }
    
    @Override
    public ArrayList<MonedaVO> ObtenerListaMonedas() {

        Connection conn = null;
        String m;
        float mul;
        
        try {            
            //Conecta con la base de datos
            conn = conexion.conectarBD();
            stmt = conn.createStatement();//Un objeto para enviar la sentencia SQL al motor de la base de datos
            sentencia = "SELECT * FROM monedas"; // contiene la sentencia SQL            
            ResultSet rs = stmt.executeQuery(sentencia);
            //Recorremos el conjunto de resultados (resultSet) y lista las monedas
            while(rs.next()){
                m = rs.getString("nombre");      
                mul = rs.getFloat("multiplicador");
                //Guarda los datos
                moneda = new MonedaVO(m,mul);
                // monedas is created once in the constructor, so every call appends to and returns
                // the same list. A second call repeats the entries.
                monedas.add(moneda);
            }
            return monedas;            
        } catch (SQLException e) {            
            // Se muestra el error y se devuelve la lista tal como esté, nunca null.
            System.out.println("Error al leer las monedas: " + e.getMessage());
            return monedas;
        } finally {
            // Al cerrar la conexión el servidor libera también su sentencia y su resultado.
            conexion.desconectarBD(conn);
        }                      
    }

    @Override
    public boolean AñadirMoneda(MonedaVO moneda) {
        Connection conn = null;
        try {
            conn = conexion.conectarBD();
            PreparedStatement ps = conn.prepareStatement("INSERT INTO monedas (nombre, multiplicador) VALUES (?, ?)");
            ps.setString(1, moneda.getNombre());
            ps.setFloat(2, moneda.getMultiplicador());
            return ps.executeUpdate() == 1;
        } catch (SQLException e) {
            System.out.println("Error al guardar la moneda: " + e.getMessage());
            return false;
        } finally {
            conexion.desconectarBD(conn);
        }
    }
    
}
